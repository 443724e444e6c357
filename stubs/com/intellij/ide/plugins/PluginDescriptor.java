// Stand-in for the IDE platform's plug-in loading: reads META-INF/plugin.xml from the classpath and creates the extensions it registers.
package com.intellij.ide.plugins;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads only the first META-INF/plugin.xml that its class loader finds and keeps one list for the
 * whole process, whereas the platform loads every plug-in's descriptor.
 */
public final class PluginDescriptor {
  /** The type each extension point of the host expects, by extension name. */
  public static final Map<String, String> EXTENSION_TYPES = Map.of(
    "lang.parserDefinition", "com.intellij.lang.ParserDefinition",
    "typedHandler", "com.intellij.codeInsight.editorActions.TypedHandlerDelegate",
    "extendWordSelectionHandler", "com.intellij.codeInsight.editorActions.ExtendWordSelectionHandler",
    "editorHighlighterProvider", "com.intellij.openapi.fileTypes.EditorHighlighterProvider",
    "lang.syntaxHighlighter", "com.intellij.openapi.fileTypes.SyntaxHighlighter",
    "colorSettingsPage", "com.intellij.openapi.options.colors.ColorSettingsPage",
    "projectService", "com.jetbrains.php.arrangement.PhpArrangementGrouperFactory",
    "rdclient.editorActionHandlerStrategyCustomizer", "com.jetbrains.rdclient.editorActions.cwm.FrontendEditorActionHandlerStrategyCustomizer",
    "rdclient.actionCustomization", "com.jetbrains.rdclient.actions.base.BackendDelegatingActionCustomization");

  private static List<Extension> ourExtensions;

  public record Extension(String name, Map<String, String> attributes) {
    public String implementationClass() {
      for (String key : List.of("implementationClass", "implementation", "serviceImplementation")) {
        if (attributes.containsKey(key)) return attributes.get(key);
      }
      return null;
    }

    public Object createInstance() throws ReflectiveOperationException {
      // Only a no-argument constructor is used here, whereas the platform also passes a Project to
      // a project service's constructor.
      return Class.forName(implementationClass()).getDeclaredConstructor().newInstance();
    }
  }

  public static synchronized List<Extension> getExtensions() {
    if (ourExtensions == null) {
      List<Extension> extensions = new ArrayList<>();
      try (InputStream stream = PluginDescriptor.class.getClassLoader().getResourceAsStream("META-INF/plugin.xml")) {
        NodeList groups = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream).getElementsByTagName("extensions");
        for (int g = 0; g < groups.getLength(); g++) {
          for (Node node = groups.item(g).getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() != Node.ELEMENT_NODE) continue;
            Map<String, String> attributes = new LinkedHashMap<>();
            NamedNodeMap map = node.getAttributes();
            for (int i = 0; i < map.getLength(); i++) attributes.put(map.item(i).getNodeName(), map.item(i).getNodeValue());
            extensions.add(new Extension(node.getNodeName(), attributes));
          }
        }
      }
      catch (Exception e) {
        throw new IllegalStateException("Cannot read META-INF/plugin.xml", e);
      }
      ourExtensions = List.copyOf(extensions);
    }
    return ourExtensions;
  }
}

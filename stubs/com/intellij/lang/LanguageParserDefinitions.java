// Stand-in for the IDE platform's LanguageParserDefinitions: the parser definition plugin.xml registers for a language.
package com.intellij.lang;

import com.intellij.ide.plugins.PluginDescriptor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LanguageParserDefinitions {
  public static final LanguageParserDefinitions INSTANCE = new LanguageParserDefinitions();
  private final Map<Language, ParserDefinition> myDefinitions = new ConcurrentHashMap<>();

  public ParserDefinition forLanguage(Language language) {
    return myDefinitions.computeIfAbsent(language, l -> {
      for (PluginDescriptor.Extension extension : PluginDescriptor.getExtensions()) {
        if ("lang.parserDefinition".equals(extension.name()) && l.getID().equals(extension.attributes().get("language"))) {
          try {
            return (ParserDefinition)extension.createInstance();
          }
          catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
          }
        }
      }
      // Throws here, whereas the platform's forLanguage gives null for a language with no
      // registered definition.
      throw new IllegalStateException("No parser definition is registered for " + l);
    });
  }
}

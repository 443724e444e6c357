// Stand-in for the IDE host program: loads the plug-in from its descriptor, parses the PHP file given on the command line, prints its PSI tree and its highlighted tokens.
package com.intellij.ide;

import com.intellij.ide.plugins.PluginDescriptor;
import com.intellij.lang.ASTNode;
import com.intellij.openapi.editor.colors.EditorColorsScheme;
import com.intellij.openapi.editor.highlighter.EditorHighlighter;
import com.intellij.openapi.editor.highlighter.HighlighterIterator;
import com.intellij.openapi.fileTypes.EditorHighlighterProvider;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileFactory;
import com.intellij.psi.impl.source.tree.CompositeElement;
import com.jetbrains.php.lang.PhpFileType;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

public final class ExampleHost {
  public static void main(String[] args) throws Exception {
    EditorHighlighterProvider highlighterProvider = null;
    for (PluginDescriptor.Extension extension : PluginDescriptor.getExtensions()) {
      Object instance = extension.createInstance();
      System.out.println("registered " + extension.name() + ": " + instance.getClass().getName());
      if (instance instanceof EditorHighlighterProvider) highlighterProvider = (EditorHighlighterProvider)instance;
    }
    Path path = Path.of(args[0]);
    Project project = new Project() {
    };
    PsiFile file = PsiFileFactory.getInstance(project)
      .createFileFromText(path.getFileName().toString(), PhpFileType.INSTANCE, Files.readString(path), 0, false);
    printTree(file.getNode(), "");
    EditorHighlighter highlighter = highlighterProvider.getEditorHighlighter(project, PhpFileType.INSTANCE, file.getVirtualFile(), new EditorColorsScheme() {
    });
    highlighter.setText(file.getText());
    for (HighlighterIterator it = highlighter.createIterator(0); !it.atEnd(); it.advance()) {
      System.out.println("[" + it.getStart() + ", " + it.getEnd() + ") " + it.getTokenType() + " " + Arrays.toString(it.getTextAttributesKeys()));
    }
  }

  private static void printTree(ASTNode node, String indent) {
    String text = node.getText().replace("\n", "\\n");
    System.out.println(indent + node.getPsi().getClass().getSimpleName() + ": " + (text.length() > 50 ? text.substring(0, 47) + "..." : text));
    for (ASTNode child = node.getFirstChildNode(); child != null; child = child.getTreeNext()) {
      if (child instanceof CompositeElement) printTree(child, indent + "  ");
    }
  }
}

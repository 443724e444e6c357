// Stand-in for the IDE host program: loads the plug-in from its descriptor, parses the PHP file given on the command line and prints its PSI tree.
package com.intellij.idea;

import com.intellij.ide.plugins.PluginDescriptor;
import com.intellij.lang.ASTNode;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileFactory;
import com.intellij.psi.impl.source.tree.CompositeElement;
import com.jetbrains.php.lang.PhpFileType;

import java.nio.file.Files;
import java.nio.file.Path;

public final class ExampleHost {
  public static void main(String[] args) throws Exception {
    if (args.length != 1) {
      System.err.println("usage: ExampleHost FILE.php");
      System.exit(2);
    }
    for (PluginDescriptor.Extension extension : PluginDescriptor.getExtensions()) {
      Object instance = extension.createInstance();
      System.out.println("registered " + extension.name() + ": " + instance.getClass().getName());
    }
    Path path = Path.of(args[0]);
    Project project = new Project() {
    };
    PsiFile file = PsiFileFactory.getInstance(project)
      .createFileFromText(path.getFileName().toString(), PhpFileType.INSTANCE, Files.readString(path), 0, false);
    printTree(file.getNode(), "");
  }

  private static void printTree(ASTNode node, String indent) {
    String text = node.getText().replace("\n", "\\n");
    System.out.println(indent + node.getPsi().getClass().getSimpleName() + ": " + (text.length() > 50 ? text.substring(0, 47) + "..." : text));
    for (ASTNode child = node.getFirstChildNode(); child != null; child = child.getTreeNext()) {
      if (child instanceof CompositeElement) printTree(child, indent + "  ");
    }
  }
}

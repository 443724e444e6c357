// Stand-in for the PHP plugin's PhpNamedElement.
package com.jetbrains.php.lang.psi.elements;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiNamedElement;
import com.intellij.util.Processor;
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocComment;
import javax.swing.Icon;

public interface PhpNamedElement extends PhpPsiElement, PhpTypedElement, PsiNamedElement {
  ASTNode getNameNode();
  PsiElement getNameIdentifier();
  CharSequence getNameCS();
  PhpDocComment getDocComment();
  void processDocs(Processor<PhpDocComment> processor);
  Icon getIcon();
  boolean isDeprecated();
  boolean isInternal();
  String getFQN();
  String getNamespaceName();
}

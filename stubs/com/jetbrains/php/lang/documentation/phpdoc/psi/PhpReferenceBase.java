// Stand-in for the PHP plugin's PhpReferenceBase.
package com.jetbrains.php.lang.documentation.phpdoc.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.jetbrains.php.lang.psi.elements.PhpReference;
import com.jetbrains.php.lang.psi.elements.PhpTypedElement;
import java.util.Collection;

public interface PhpReferenceBase extends PhpReference, PhpTypedElement {
  ASTNode getNameNode();
  PsiElement getNameIdentifier();
  String getName();
  CharSequence getNameCS();
  String getNamespaceName();
  String getFQN();
  Collection<String> getSignatureParts();
}

// Stand-in for the IDE platform's PsiErrorElementImpl: the PSI of a node the parser could not read.
package com.intellij.psi.impl.source.tree;

import com.intellij.extapi.psi.ASTDelegatePsiElement;
import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiErrorElement;

public class PsiErrorElementImpl extends ASTDelegatePsiElement implements PsiErrorElement {
  public PsiErrorElementImpl(ASTNode node) {
    super(node);
  }
}

// Stand-in for the PHP plugin's PhpReturnImpl.
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.jetbrains.php.lang.psi.elements.PhpReturn;

public class PhpReturnImpl extends PhpASTElementImpl implements PhpReturn {
  public PhpReturnImpl(ASTNode node) {
    super(node);
  }

  @Override
  public PsiElement getArgument() {
    return getFirstPsiChild();
  }
}

// Stand-in for the PHP plugin's PhpASTElementImpl: the PSI of a PHP composite node.
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.extapi.psi.ASTDelegatePsiElement;
import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElementVisitor;
import com.jetbrains.php.lang.psi.BasicPhpPsiUtil;
import com.jetbrains.php.lang.psi.elements.PhpPsiElement;
import com.jetbrains.php.lang.psi.visitors.PhpElementVisitor;

public class PhpASTElementImpl extends ASTDelegatePsiElement implements PhpPsiElement {
  public PhpASTElementImpl(ASTNode node) {
    super(node);
  }

  @Override
  public void accept(PsiElementVisitor visitor) {
    if (visitor instanceof PhpElementVisitor) accept((PhpElementVisitor)visitor); else super.accept(visitor);
  }

  protected void accept(PhpElementVisitor visitor) {
    visitor.visitPhpElement(this);
  }

  public String getName() {
    return null;
  }

  @Override
  public PhpPsiElement getFirstPsiChild() {
    return BasicPhpPsiUtil.findNextPhpPsiElement(getFirstChild());
  }

  @Override
  public PhpPsiElement getNextPsiSibling() {
    return BasicPhpPsiUtil.findNextPhpPsiElement(getNextSibling());
  }

  @Override
  public PhpPsiElement getPrevPsiSibling() {
    return BasicPhpPsiUtil.findPrevPhpPsiElement(getPrevSibling());
  }
}

// Stand-in for the IDE platform's StubBasedPsiElementBase; the module builds no stubs, so the PSI always reads its node.
package com.intellij.extapi.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.stubs.StubElement;
import com.intellij.psi.tree.IElementType;

public class StubBasedPsiElementBase<T extends StubElement> extends ASTDelegatePsiElement {
  public static final PsiElement[] EMPTY_ARRAY = PsiElement.EMPTY_ARRAY;

  public StubBasedPsiElementBase(ASTNode node) {
    super(node);
  }

  // Not generic here, so that Kotlin subclasses can call it without a type argument.
  @Override
  protected PsiElement findChildByType(IElementType type) {
    return super.findChildByType(type);
  }

  protected IElementType getElementTypeImpl() {
    return getNode().getElementType();
  }
}

// Stand-in for the IDE platform's ASTDelegatePsiElement: the PSI of a composite node.
package com.intellij.extapi.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.util.PsiTreeUtil;
import org.jetbrains.annotations.Nullable;

/**
 * This class is concrete and holds its node, whereas the platform's class is abstract.
 */
public class ASTDelegatePsiElement implements PsiElement {
  private final ASTNode myNode;

  public ASTDelegatePsiElement(ASTNode node) {
    myNode = node;
  }

  @Override
  public ASTNode getNode() {
    return myNode;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  protected <T extends PsiElement> T findChildByType(IElementType type) {
    ASTNode child = myNode.findChildByType(type);
    return child == null ? null : (T)child.getPsi();
  }

  protected <T extends PsiElement> T findChildByClass(Class<T> aClass) {
    return PsiTreeUtil.getChildOfType(this, aClass);
  }
}

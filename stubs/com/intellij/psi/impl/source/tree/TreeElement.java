// Stand-in for the IDE platform's TreeElement: sibling links, offsets and child walks shared by leaves and composites.
package com.intellij.psi.impl.source.tree;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

import java.util.ArrayList;
import java.util.List;

public abstract class TreeElement implements ASTNode {
  private final IElementType myType;
  CompositeElement myParent;
  TreeElement myNext;
  TreeElement myPrev;

  protected TreeElement(IElementType type) {
    myType = type;
  }

  @Override
  public IElementType getElementType() {
    return myType;
  }

  @Override
  public CharSequence getChars() {
    return getText();
  }

  @Override
  public CompositeElement getTreeParent() {
    return myParent;
  }

  @Override
  public TreeElement getTreeNext() {
    return myNext;
  }

  @Override
  public TreeElement getTreePrev() {
    return myPrev;
  }

  @Override
  public TreeElement getFirstChildNode() {
    return null;
  }

  /**
   * Sums the lengths of all earlier siblings on every call; the platform caches this offset in the
   * node, with the same result.
   */
  public int getStartOffsetInParent() {
    int offset = 0;
    for (TreeElement e = myPrev; e != null; e = e.myPrev) offset += e.getTextLength();
    return offset;
  }

  @Override
  public int getStartOffset() {
    return myParent == null ? 0 : myParent.getStartOffset() + getStartOffsetInParent();
  }

  @Override
  public TextRange getTextRange() {
    int start = getStartOffset();
    return new TextRange(start, start + getTextLength());
  }

  @Override
  public ASTNode[] getChildren(TokenSet filter) {
    List<ASTNode> result = new ArrayList<>();
    for (TreeElement e = getFirstChildNode(); e != null; e = e.myNext) {
      if (filter == null || filter.contains(e.getElementType())) result.add(e);
    }
    return result.toArray(ASTNode.EMPTY_ARRAY);
  }

  @Override
  public ASTNode findChildByType(IElementType type) {
    return findChildByType(TokenSet.create(type));
  }

  @Override
  public ASTNode findChildByType(TokenSet types) {
    for (TreeElement e = getFirstChildNode(); e != null; e = e.myNext) {
      if (types.contains(e.getElementType())) return e;
    }
    return null;
  }

  /** The leaf whose range holds the offset, counted from this node's start. */
  public LeafPsiElement findLeafElementAt(int offset) {
    if (offset < 0 || offset >= getTextLength()) return null;
    TreeElement e = this;
    while (!(e instanceof LeafPsiElement)) {
      TreeElement child = e.getFirstChildNode();
      while (child != null && offset >= child.getTextLength()) {
        offset -= child.getTextLength();
        child = child.myNext;
      }
      if (child == null) return null;
      e = child;
    }
    return (LeafPsiElement)e;
  }
}

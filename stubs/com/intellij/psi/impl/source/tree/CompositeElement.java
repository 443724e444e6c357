// Stand-in for the IDE platform's CompositeElement: an inner node of the syntax tree, which carries a separate PSI.
package com.intellij.psi.impl.source.tree;

import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;

public class CompositeElement extends TreeElement {
  private TreeElement myFirstChild;
  private TreeElement myLastChild;
  private PsiElement myPsi;

  public CompositeElement(IElementType type) {
    super(type);
  }

  @Override
  public TreeElement getFirstChildNode() {
    return myFirstChild;
  }

  @Override
  public String getText() {
    StringBuilder builder = new StringBuilder();
    for (TreeElement e = myFirstChild; e != null; e = e.myNext) builder.append(e.getText());
    return builder.toString();
  }

  @Override
  public int getTextLength() {
    int length = 0;
    for (TreeElement e = myFirstChild; e != null; e = e.myNext) length += e.getTextLength();
    return length;
  }

  /**
   * Only what setPsi stored, else null; the platform's CompositeElement creates its PSI on demand
   * when none is cached.
   */
  @Override
  public PsiElement getPsi() {
    return myPsi;
  }

  public void setPsi(PsiElement psi) {
    myPsi = psi;
  }

  /**
   * Adds only this one node and drops its next link; the platform's rawAddChildren also adds every
   * sibling that follows the node.
   */
  public void rawAddChildren(TreeElement child) {
    child.myParent = this;
    child.myPrev = myLastChild;
    child.myNext = null;
    if (myLastChild == null) myFirstChild = child; else myLastChild.myNext = child;
    myLastChild = child;
  }

  /** Puts newChild where oldChild stands, taking newChild out of its former parent first. */
  public void replaceChild(TreeElement oldChild, TreeElement newChild) {
    if (newChild.myParent != null) newChild.myParent.removeChild(newChild);
    newChild.myParent = this;
    newChild.myPrev = oldChild.myPrev;
    newChild.myNext = oldChild.myNext;
    if (oldChild.myPrev == null) myFirstChild = newChild; else oldChild.myPrev.myNext = newChild;
    if (oldChild.myNext == null) myLastChild = newChild; else oldChild.myNext.myPrev = newChild;
    oldChild.myParent = null;
    oldChild.myPrev = oldChild.myNext = null;
  }

  public void removeChild(TreeElement child) {
    if (child.myPrev == null) myFirstChild = child.myNext; else child.myPrev.myNext = child.myNext;
    if (child.myNext == null) myLastChild = child.myPrev; else child.myNext.myPrev = child.myPrev;
    child.myParent = null;
    child.myPrev = child.myNext = null;
  }
}

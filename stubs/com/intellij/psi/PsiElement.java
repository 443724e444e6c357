// Stand-in for the IDE platform's PsiElement: tree walks, text and offsets, read off the element's node.
package com.intellij.psi;

import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.impl.ResolveScopeManager;
import com.intellij.psi.impl.source.tree.CompositeElement;
import com.intellij.psi.impl.source.tree.TreeElement;
import com.intellij.psi.search.SearchScope;

import java.util.ArrayList;
import java.util.List;

public interface PsiElement {
  PsiElement[] EMPTY_ARRAY = new PsiElement[0];

  ASTNode getNode();

  default Language getLanguage() {
    return getNode().getElementType().getLanguage();
  }

  default Project getProject() {
    return getContainingFile().getProject();
  }

  default PsiFile getContainingFile() {
    PsiElement e = this;
    while (e != null && !(e instanceof PsiFile)) e = e.getParent();
    return (PsiFile)e;
  }

  private static PsiElement psi(ASTNode node) {
    return node == null ? null : node.getPsi();
  }

  default PsiElement getParent() {
    return psi(getNode().getTreeParent());
  }

  default PsiElement getFirstChild() {
    return psi(getNode().getFirstChildNode());
  }

  default PsiElement getNextSibling() {
    return psi(getNode().getTreeNext());
  }

  default PsiElement getPrevSibling() {
    return psi(getNode().getTreePrev());
  }

  default PsiElement[] getChildren() {
    List<PsiElement> result = new ArrayList<>();
    for (PsiElement child = getFirstChild(); child != null; child = child.getNextSibling()) result.add(child);
    return result.toArray(EMPTY_ARRAY);
  }

  default String getText() {
    return getNode().getText();
  }

  default char[] textToCharArray() {
    return getText().toCharArray();
  }

  default int getTextLength() {
    return getNode().getTextLength();
  }

  default TextRange getTextRange() {
    return getNode().getTextRange();
  }

  default int getTextOffset() {
    return getNode().getStartOffset();
  }

  default int getStartOffsetInParent() {
    return ((TreeElement)getNode()).getStartOffsetInParent();
  }

  default TextRange getTextRangeInParent() {
    int start = getStartOffsetInParent();
    return new TextRange(start, start + getTextLength());
  }

  /** The token at the offset, counted from this element's start. */
  default PsiElement findElementAt(int offset) {
    return ((TreeElement)getNode()).findLeafElementAt(offset);
  }

  default void accept(PsiElementVisitor visitor) {
    visitor.visitElement(this);
  }

  default void acceptChildren(PsiElementVisitor visitor) {
    for (PsiElement child = getFirstChild(); child != null; child = child.getNextSibling()) child.accept(visitor);
  }

  /** Moves newElement's node into this element's place in the tree. */
  default PsiElement replace(PsiElement newElement) {
    CompositeElement parent = (CompositeElement)getNode().getTreeParent();
    parent.replaceChild((TreeElement)getNode(), (TreeElement)newElement.getNode());
    return newElement;
  }

  default PsiReference getReference() {
    return null;
  }

  default PsiReference[] getReferences() {
    return PsiReference.EMPTY_ARRAY;
  }

  default PsiElement getOriginalElement() {
    return this;
  }

  default SearchScope getUseScope() {
    return ResolveScopeManager.getElementUseScope(this);
  }
}

// Stand-in for the IDE platform's ASTNode: a node of the syntax tree.
package com.intellij.lang;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

public interface ASTNode {
  ASTNode[] EMPTY_ARRAY = new ASTNode[0];

  IElementType getElementType();

  String getText();

  CharSequence getChars();

  int getTextLength();

  int getStartOffset();

  TextRange getTextRange();

  ASTNode getTreeParent();

  ASTNode getTreeNext();

  ASTNode getTreePrev();

  ASTNode getFirstChildNode();

  ASTNode[] getChildren(TokenSet filter);

  ASTNode findChildByType(IElementType type);

  ASTNode findChildByType(TokenSet types);

  PsiElement getPsi();
}

// Stand-in for the PHP plugin's BasicPhpNamespaceNameSelectioner: selects a part of a namespace's name.
package com.jetbrains.php.lang.editor.selection;

import com.intellij.codeInsight.editorActions.ExtendWordSelectionHandlerBase;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.jetbrains.php.lang.lexer.PhpTokenTypes;
import com.jetbrains.php.lang.parser.PhpElementTypes;

public abstract class BasicPhpNamespaceNameSelectioner extends ExtendWordSelectionHandlerBase {
  /** An identifier or qualifier in a namespace statement's name. */
  @Override
  public boolean canSelect(PsiElement e) {
    IElementType type = e.getNode().getElementType();
    PsiElement parent = e.getParent();
    if (parent != null && parent.getNode().getElementType() == PhpElementTypes.NS_REFERENCE) parent = parent.getParent();
    return (type == PhpTokenTypes.IDENTIFIER || type == PhpElementTypes.NS_REFERENCE) && parent != null &&
           parent.getNode().getElementType() == PhpElementTypes.NAMESPACE;
  }
}

/*
 * Adds selection steps for namespace names on top of the base ranges. When the element sits in a
 * namespace with an identifier, and that identifier is preceded by a namespace reference, it adds
 * ranges that grow from the reference start through each segment and finally through the whole
 * name.
 */
package com.intellij.php.frontend.editor.selection;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.TokenSet;
import com.jetbrains.php.lang.documentation.phpdoc.lexer.PhpDocTokenTypes;
import com.jetbrains.php.lang.editor.selection.BasicPhpNamespaceNameSelectioner;
import com.jetbrains.php.lang.lexer.PhpTokenTypes;
import com.jetbrains.php.lang.parser.PhpElementTypes;
import com.jetbrains.php.lang.parser.PhpStubElementTypes;
import com.jetbrains.php.lang.psi.BasicPhpPsiUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FrontendPhpNamespaceNameSelectioner extends BasicPhpNamespaceNameSelectioner {

  private static PsiElement getNameIdentifier(PsiElement e) {
    // Finds the enclosing NAMESPACE element. The result is null when there is none or when it has
    // no IDENTIFIER child.
    PsiElement ns = BasicPhpPsiUtil.getParentByElementTypeCondition(e, PhpStubElementTypes.NAMESPACE, PhpElementTypes.STATEMENT);
    if (ns == null) return null;
    final ASTNode node = ns.getNode().findChildByType(PhpTokenTypes.IDENTIFIER);
    return node != null ? node.getPsi() : null;
  }

  @Override
  public List<TextRange> select(@NotNull PsiElement e, @NotNull CharSequence editorText, int cursorOffset, @NotNull Editor editor) {
    List<TextRange> textRanges = super.select(e, editorText, cursorOffset, editor);
    PsiElement identifier = getNameIdentifier(e);
    if (identifier == null) {
      return textRanges;
    }
    PsiElement sibling = identifier.getPrevSibling();
    final int startOffset = sibling.getTextOffset();
    // Extra ranges are added only when a namespace reference precedes the identifier. A
    // one-segment name such as "namespace Foo;" gets only the base ranges.
    if (BasicPhpPsiUtil.isOfType(sibling, PhpElementTypes.NS_REFERENCE)) {
      PsiElement it = sibling.getFirstChild();
      while (it != null) {
        if (BasicPhpPsiUtil.isOfType(it, TokenSet.create(PhpTokenTypes.IDENTIFIER, PhpDocTokenTypes.DOC_IDENTIFIER))) {
          // Each range starts at the reference start and ends after one segment. For "namespace
          // Foo\Bar\Baz;", with the reference covering "Foo\Bar\", the loop adds "Foo" and then
          // "Foo\Bar".
          textRanges.add(new TextRange(startOffset, startOffset + it.getTextRangeInParent().getEndOffset()));
        }
        it = it.getNextSibling();
      }
      // The last range covers the reference plus the identifier, for example all of "Foo\Bar\Baz".
      textRanges.add(new TextRange(startOffset, identifier.getTextOffset() + identifier.getTextLength()));
    }
    return textRanges;
  }

}

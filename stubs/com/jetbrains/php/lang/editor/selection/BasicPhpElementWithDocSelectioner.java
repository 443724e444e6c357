// Stand-in for the PHP plugin's BasicPhpElementWithDocSelectioner: selects a doc comment together with its declaration.
package com.jetbrains.php.lang.editor.selection;

import com.intellij.codeInsight.editorActions.ExtendWordSelectionHandlerBase;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiWhiteSpace;
import com.jetbrains.php.lang.psi.BasicPhpPsiUtil;

import java.util.List;

public abstract class BasicPhpElementWithDocSelectioner extends ExtendWordSelectionHandlerBase {
  @Override
  public List<TextRange> select(PsiElement e, CharSequence editorText, int cursorOffset, Editor editor) {
    List<TextRange> result = super.select(e, editorText, cursorOffset, editor);
    PsiElement doc = null;
    PsiElement owner = e;
    if (isDocComment(e)) {
      doc = e;
      owner = getDocCommentOwner(e);
    }
    else {
      // Back over whitespace and other comments to a doc comment; a namespace's first declaration from its group.
      PsiElement from = BasicPhpPsiUtil.isFirstInNamespaceGroup(e) ? e.getParent() : e;
      for (PsiElement prev = getPrevSibling(from); prev != null; prev = getPrevSibling(prev)) {
        if (isDocComment(prev)) {
          doc = prev;
          break;
        }
        if (!(prev instanceof PsiWhiteSpace) && !isPsiComment(prev)) break;
      }
    }
    if (doc != null && owner != null) {
      result.add(new TextRange(doc.getTextRange().getStartOffset(), owner.getTextRange().getEndOffset()));
    }
    return result;
  }

  protected abstract boolean isDocComment(PsiElement element);

  protected abstract boolean isPsiComment(PsiElement element);

  protected abstract PsiElement getDocCommentOwner(PsiElement comment);

  protected abstract PsiElement getPrevSibling(PsiElement element);
}

// Stand-in for the PHP plugin's BasicPhpDocTypeSelectioner: a doc type's range, then all types of its union.
package com.jetbrains.php.lang.editor.selection;

import com.intellij.codeInsight.editorActions.ExtendWordSelectionHandlerBase;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;

import java.util.List;

public abstract class BasicPhpDocTypeSelectioner extends ExtendWordSelectionHandlerBase {
  @Override
  public List<TextRange> select(PsiElement e, CharSequence editorText, int cursorOffset, Editor editor) {
    List<TextRange> result = super.select(e, editorText, cursorOffset, editor);
    PsiElement[] types = getDocTypes(e.getParent());
    if (types.length > 0) {
      result.add(new TextRange(types[0].getTextRange().getStartOffset(), types[types.length - 1].getTextRange().getEndOffset()));
    }
    return result;
  }

  protected abstract PsiElement[] getDocTypes(PsiElement parent);
}

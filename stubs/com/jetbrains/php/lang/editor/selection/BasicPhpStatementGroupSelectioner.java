// Stand-in for the PHP plugin's BasicPhpStatementGroupSelectioner: a block's range, then the range inside its braces.
package com.jetbrains.php.lang.editor.selection;

import com.intellij.codeInsight.editorActions.ExtendWordSelectionHandlerBase;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;

import java.util.List;

public abstract class BasicPhpStatementGroupSelectioner extends ExtendWordSelectionHandlerBase {
  @Override
  public List<TextRange> select(PsiElement e, CharSequence editorText, int cursorOffset, Editor editor) {
    List<TextRange> result = super.select(e, editorText, cursorOffset, editor);
    String text = e.getText();
    if (text.length() > 1 && text.startsWith("{") && text.endsWith("}")) {
      result.add(new TextRange(e.getTextRange().getStartOffset() + 1, e.getTextRange().getEndOffset() - 1));
    }
    return result;
  }
}

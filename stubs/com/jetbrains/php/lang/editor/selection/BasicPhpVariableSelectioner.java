// Stand-in for the PHP plugin's BasicPhpVariableSelectioner: a variable's range, then its name without `$`.
package com.jetbrains.php.lang.editor.selection;

import com.intellij.codeInsight.editorActions.ExtendWordSelectionHandlerBase;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.jetbrains.php.lang.parser.PhpElementTypes;

import java.util.List;

public abstract class BasicPhpVariableSelectioner extends ExtendWordSelectionHandlerBase {
  @Override
  public boolean canSelect(PsiElement e) {
    return e.getNode().getElementType() == PhpElementTypes.VARIABLE;
  }

  @Override
  public List<TextRange> select(PsiElement e, CharSequence editorText, int cursorOffset, Editor editor) {
    List<TextRange> result = super.select(e, editorText, cursorOffset, editor);
    selectVariableNameWithoutDollar(e, result);
    return result;
  }

  protected void selectVariableNameWithoutDollar(PsiElement variable, List<TextRange> result) {
    TextRange range = variable.getTextRange();
    result.add(new TextRange(range.getStartOffset() + 1, range.getEndOffset()));
  }
}

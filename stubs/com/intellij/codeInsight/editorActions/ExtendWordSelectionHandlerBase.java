// Stand-in for the IDE platform's ExtendWordSelectionHandlerBase: selects the element's range.
package com.intellij.codeInsight.editorActions;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;

import java.util.ArrayList;
import java.util.List;

public abstract class ExtendWordSelectionHandlerBase implements ExtendWordSelectionHandler {
  @Override
  public List<TextRange> select(PsiElement e, CharSequence editorText, int cursorOffset, Editor editor) {
    List<TextRange> result = new ArrayList<>();
    // This returns only the element's own range, while the platform's base also offers that range
    // widened to whole lines.
    result.add(e.getTextRange());
    return result;
  }
}

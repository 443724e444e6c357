// Stand-in for the IDE platform's EditorModificationUtilEx.
package com.intellij.openapi.editor;

public final class EditorModificationUtilEx {
  private EditorModificationUtilEx() {
  }

  /** Inserts at the caret and leaves the caret after the text. */
  public static void insertStringAtCaret(Editor editor, String s) {
    CaretModel caret = editor.getCaretModel();
    editor.getDocument().insertString(caret.getOffset(), s);
    caret.moveToOffset(caret.getOffset() + s.length());
  }
}

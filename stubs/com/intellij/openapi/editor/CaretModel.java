// Stand-in for the IDE platform's CaretModel: the caret's offset.
package com.intellij.openapi.editor;

public class CaretModel {
  private int myOffset;

  public int getOffset() {
    return myOffset;
  }

  public void moveToOffset(int offset) {
    myOffset = offset;
  }

  /** Moves along the line only; the other arguments are taken and not used. */
  public void moveCaretRelatively(int columnShift, int lineShift, boolean withSelection, boolean blockSelection, boolean scrollToCaret) {
    myOffset += columnShift;
  }
}

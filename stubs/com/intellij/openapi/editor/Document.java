// Stand-in for the IDE platform's Document: editable text.
package com.intellij.openapi.editor;

public class Document {
  private final StringBuilder myText;

  public Document(CharSequence text) {
    myText = new StringBuilder(text);
  }

  public CharSequence getCharsSequence() {
    return myText;
  }

  public String getText() {
    return myText.toString();
  }

  public void insertString(int offset, CharSequence s) {
    myText.insert(offset, s);
  }
}

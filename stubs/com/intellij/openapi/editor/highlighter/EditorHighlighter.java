// Stand-in for the IDE platform's EditorHighlighter.
package com.intellij.openapi.editor.highlighter;

public interface EditorHighlighter {
  void setText(CharSequence text);

  HighlighterIterator createIterator(int startOffset);
}

// Stand-in for the IDE platform's HighlighterIterator: walks the highlighted tokens.
package com.intellij.openapi.editor.highlighter;

import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.psi.tree.IElementType;

public interface HighlighterIterator {
  int getStart();

  int getEnd();

  IElementType getTokenType();

  TextAttributesKey[] getTextAttributesKeys();

  void advance();

  boolean atEnd();
}

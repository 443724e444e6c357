// Stand-in for the PHP plugin's BasicPhpHighlightingLexer: runs its base lexer, or the PHP lexer when it has none.
package com.jetbrains.php.lang.highlighter;

import com.intellij.lexer.Lexer;
import com.intellij.psi.tree.IElementType;
import com.jetbrains.php.lang.lexer.PhpLexer;

public class BasicPhpHighlightingLexer extends Lexer {
  private final Lexer myDelegate;

  protected BasicPhpHighlightingLexer(Lexer baseLexer) {
    myDelegate = baseLexer != null ? baseLexer : new PhpLexer();
  }

  @Override
  public void start(CharSequence buffer, int startOffset, int endOffset, int initialState) {
    myDelegate.start(buffer, startOffset, endOffset, initialState);
  }

  @Override
  public IElementType getTokenType() {
    return myDelegate.getTokenType();
  }

  @Override
  public int getTokenStart() {
    return myDelegate.getTokenStart();
  }

  @Override
  public int getTokenEnd() {
    return myDelegate.getTokenEnd();
  }

  @Override
  public void advance() {
    myDelegate.advance();
  }
}

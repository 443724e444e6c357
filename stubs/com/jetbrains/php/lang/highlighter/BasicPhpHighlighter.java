// Stand-in for the PHP plugin's BasicPhpHighlighter: lexes the text it is given and walks its tokens with their styles.
package com.jetbrains.php.lang.highlighter;

import com.intellij.lexer.Lexer;
import com.intellij.openapi.editor.colors.EditorColorsScheme;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.editor.highlighter.EditorHighlighter;
import com.intellij.openapi.editor.highlighter.HighlighterIterator;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.tree.IElementType;

import java.util.ArrayList;
import java.util.List;

public abstract class BasicPhpHighlighter implements EditorHighlighter {
  private record Token(int start, int end, IElementType type) {
  }

  private final SyntaxHighlighter myHighlighter;
  private final List<Token> myTokens = new ArrayList<>();

  /**
   * The colour scheme is ignored in this stub, unlike the platform's LexerEditorHighlighter, which
   * keeps the scheme to resolve each token's text attributes.
   */
  protected BasicPhpHighlighter(SyntaxHighlighter highlighter, EditorColorsScheme colors) {
    myHighlighter = highlighter;
  }

  @Override
  public void setText(CharSequence text) {
    myTokens.clear();
    Lexer lexer = myHighlighter.getHighlightingLexer();
    for (lexer.start(text); lexer.getTokenType() != null; lexer.advance()) {
      myTokens.add(new Token(lexer.getTokenStart(), lexer.getTokenEnd(), lexer.getTokenType()));
    }
  }

  /** Starts at the token that holds the offset. */
  @Override
  public HighlighterIterator createIterator(int startOffset) {
    int first = 0;
    while (first < myTokens.size() && myTokens.get(first).end() <= startOffset) first++;
    int start = first;
    return new HighlighterIterator() {
      private int myIndex = start;

      @Override
      public int getStart() {
        return myTokens.get(myIndex).start();
      }

      @Override
      public int getEnd() {
        return myTokens.get(myIndex).end();
      }

      @Override
      public IElementType getTokenType() {
        return myTokens.get(myIndex).type();
      }

      @Override
      public TextAttributesKey[] getTextAttributesKeys() {
        return myHighlighter.getTokenHighlights(getTokenType());
      }

      @Override
      public void advance() {
        myIndex++;
      }

      @Override
      public boolean atEnd() {
        return myIndex >= myTokens.size();
      }
    };
  }

  protected abstract FileType getFileType(Project project, VirtualFile virtualFile);
}

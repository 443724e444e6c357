// Stand-in for the PHP plugin's BasicPhpFileSyntaxHighlighter: the styles of keywords, strings, comments, doc comments, variables and numbers.
package com.jetbrains.php.lang.highlighter;

import com.intellij.lexer.Lexer;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;
import com.intellij.psi.tree.IElementType;
import com.jetbrains.php.lang.documentation.phpdoc.parser.PhpDocElementTypes;
import com.jetbrains.php.lang.lexer.PhpLexer;
import com.jetbrains.php.lang.lexer.PhpTokenTypes;

public abstract class BasicPhpFileSyntaxHighlighter implements SyntaxHighlighter {
  public static final TextAttributesKey KEYWORD = TextAttributesKey.createTextAttributesKey("PHP_KEYWORD");
  public static final TextAttributesKey STRING = TextAttributesKey.createTextAttributesKey("PHP_STRING");
  public static final TextAttributesKey COMMENT = TextAttributesKey.createTextAttributesKey("PHP_COMMENT");
  public static final TextAttributesKey DOC_COMMENT = TextAttributesKey.createTextAttributesKey("PHP_DOC_COMMENT");
  public static final TextAttributesKey VARIABLE = TextAttributesKey.createTextAttributesKey("PHP_VAR");
  public static final TextAttributesKey NUMBER = TextAttributesKey.createTextAttributesKey("PHP_NUMBER");

  protected final Lexer myBaseLexer;

  protected BasicPhpFileSyntaxHighlighter(Lexer baseLexer) {
    myBaseLexer = baseLexer;
  }

  @Override
  public TextAttributesKey[] getTokenHighlights(IElementType tokenType) {
    TextAttributesKey key = PhpLexer.KEYWORDS.contains(tokenType) ? KEYWORD
      : PhpLexer.STRINGS.contains(tokenType) ? STRING
      : PhpTokenTypes.COMMENTS.contains(tokenType) ? COMMENT
      : tokenType == PhpDocElementTypes.DOC_COMMENT ? DOC_COMMENT
      : tokenType == PhpTokenTypes.VARIABLE ? VARIABLE
      : PhpLexer.NUMBERS.contains(tokenType) ? NUMBER : null;
    return key == null ? new TextAttributesKey[0] : new TextAttributesKey[]{key};
  }
}

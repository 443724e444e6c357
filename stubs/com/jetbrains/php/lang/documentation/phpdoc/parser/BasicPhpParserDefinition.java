// Stand-in for the PHP plugin's base parser definition: its PHP lexer and parser; the module supplies the PSI, the file and its root type.
package com.jetbrains.php.lang.documentation.phpdoc.parser;

import com.intellij.lang.ParserDefinition;
import com.intellij.lang.PsiParser;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.psi.tree.TokenSet;
import com.jetbrains.php.lang.PhpLanguage;
import com.jetbrains.php.lang.lexer.PhpLexer;
import com.jetbrains.php.lang.lexer.PhpTokenTypes;
import com.jetbrains.php.lang.parser.PhpParser;

public abstract class BasicPhpParserDefinition implements ParserDefinition {
  public static final IFileElementType INJECTED_PHP_FILE = new IFileElementType("INJECTED_PHP_FILE", PhpLanguage.INJECTABLE_INSTANCE);
  private static final TokenSet COMMENTS = TokenSet.orSet(PhpTokenTypes.COMMENTS, TokenSet.create(PhpDocElementTypes.DOC_COMMENT));

  @Override
  public Lexer createLexer(Project project) {
    return new PhpLexer();
  }

  @Override
  public PsiParser createParser(Project project) {
    return new PhpParser();
  }

  @Override
  public TokenSet getCommentTokens() {
    return COMMENTS;
  }
}

// Stand-in for the PHP plugin's PhpDocTokenTypes: the token types inside a doc comment.
package com.jetbrains.php.lang.documentation.phpdoc.lexer;

import com.intellij.psi.tree.IElementType;
import com.jetbrains.php.lang.lexer.PhpTokenTypes;

public interface PhpDocTokenTypes {
  IElementType DOC_IDENTIFIER = PhpTokenTypes.type("DOC_IDENTIFIER");
  IElementType DOC_VARIABLE = PhpTokenTypes.type("DOC_VARIABLE");
}

// Stand-in for the PHP plugin's PhpDocTokenTypes: the token types inside a doc comment.
package com.jetbrains.php.lang.documentation.phpdoc.lexer;

import com.intellij.psi.tree.IElementType;
import com.jetbrains.php.lang.PhpLanguage;

public interface PhpDocTokenTypes {
  IElementType DOC_IDENTIFIER = new IElementType("DOC_IDENTIFIER", PhpLanguage.INSTANCE);
  IElementType DOC_VARIABLE = new IElementType("DOC_VARIABLE", PhpLanguage.INSTANCE);
}

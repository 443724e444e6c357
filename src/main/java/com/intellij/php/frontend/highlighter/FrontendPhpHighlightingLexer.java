/*
 * PHP highlighting lexer that adds nothing to its base class; its package-private constructors
 * pass either a base lexer or null.
 */
package com.intellij.php.frontend.highlighter;

import com.intellij.lexer.Lexer;
import com.jetbrains.php.lang.highlighter.BasicPhpHighlightingLexer;

public class FrontendPhpHighlightingLexer extends BasicPhpHighlightingLexer {
    FrontendPhpHighlightingLexer() {
        super(null);
    }

    FrontendPhpHighlightingLexer(Lexer baseLexer) {
        super(baseLexer);
    }
}

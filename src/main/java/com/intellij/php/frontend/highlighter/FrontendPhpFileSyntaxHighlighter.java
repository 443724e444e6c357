/*
 * Syntax highlighter for PHP whose highlighting lexer is a FrontendPhpHighlightingLexer wrapping
 * the stored base lexer; the no-argument constructor stores a null base lexer.
 */
package com.intellij.php.frontend.highlighter;

import com.intellij.lexer.Lexer;
import com.jetbrains.php.lang.highlighter.BasicPhpFileSyntaxHighlighter;

import org.jetbrains.annotations.NotNull;

public class FrontendPhpFileSyntaxHighlighter extends BasicPhpFileSyntaxHighlighter {
    public FrontendPhpFileSyntaxHighlighter() {
        super(null);
    }

    public FrontendPhpFileSyntaxHighlighter(Lexer baseLexer) {
        super(baseLexer);
    }

    @NotNull
    @Override
    public Lexer getHighlightingLexer() {
        // A new lexer is built on every call, so callers never share lexer state.
        return new FrontendPhpHighlightingLexer(myBaseLexer);
    }
}

/*
 * Gives the color settings page a highlighter built on TYPE_MAP, so sample-text offsets listed
 * there get their registered token types.
 */
package com.intellij.php.frontend.highlighter;

import com.intellij.openapi.fileTypes.SyntaxHighlighter;
import com.jetbrains.php.lang.highlighter.BasicPhpColorsAndFontsPage;

import org.jetbrains.annotations.NotNull;

public final class FrontendPhpColorsAndFontsPage extends BasicPhpColorsAndFontsPage {
    @NotNull
    @Override
    public SyntaxHighlighter getHighlighter() {
        return new FrontendPhpColorPageHighlighter(TYPE_MAP);
    }
}

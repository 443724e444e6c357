/*
 * Highlights the sample text on the color settings page. A wrapped lexer swaps in the token type
 * registered for a token's start offset in the caller's map. The highlighter then looks that type
 * up in ATTRIBUTE_MAP before falling back to normal PHP highlighting.
 */
package com.intellij.php.frontend.highlighter;

import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.psi.tree.IElementType;
import com.jetbrains.php.lang.highlighter.BasicPhpColorPageHighlighter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class FrontendPhpColorPageHighlighter extends FrontendPhpFileSyntaxHighlighter implements BasicPhpColorPageHighlighter {
    public FrontendPhpColorPageHighlighter(@NotNull Map<Integer, IElementType> typeMap) {
        super(new ColorPageLexer(typeMap));
    }

    @Override
    public TextAttributesKey @NotNull [] getTokenHighlights(IElementType tokenType) {
        // Types in ATTRIBUTE_MAP win; any other type gets the inherited PHP highlights.
        if (ATTRIBUTE_MAP.containsKey(tokenType)) {
            return ATTRIBUTE_MAP.get(tokenType);
        }

        return super.getTokenHighlights(tokenType);
    }

    private static final class ColorPageLexer extends FrontendPhpHighlightingLexer {
        private final Map<Integer, IElementType> myTypeMap;

        private ColorPageLexer(Map<Integer, IElementType> typeMap) {
            super();
            myTypeMap = typeMap;
        }

        // Token types registered for a start offset take precedence over the lexed ones.
        @Override
        public IElementType getTokenType() {
            // Only the token's start offset is looked up, so an entry pointing inside a token has
            // no effect.
            int tokenOffset = getTokenStart();
            if (myTypeMap.containsKey(tokenOffset)) {
                return myTypeMap.get(tokenOffset);
            }

            return super.getTokenType();
        }
    }
}

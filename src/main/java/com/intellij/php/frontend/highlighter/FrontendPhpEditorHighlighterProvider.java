/*
 * Picks the editor highlighter for PHP files. Both branches build a FrontendPhpHighlighter over
 * the base lexer chosen for the project and file. For files that isInjected reports as injected,
 * the highlighter first converts line separators to '\n' in any text set on it.
 */
package com.intellij.php.frontend.highlighter;

import com.intellij.openapi.editor.colors.EditorColorsScheme;
import com.intellij.openapi.editor.highlighter.EditorHighlighter;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.vfs.VirtualFile;
import com.jetbrains.php.lang.highlighter.BasicPhpEditorHighlighterProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FrontendPhpEditorHighlighterProvider extends BasicPhpEditorHighlighterProvider {
    @Override
    public EditorHighlighter getEditorHighlighter(
        @Nullable Project project, @NotNull FileType fileType, @Nullable VirtualFile virtualFile,
        @NotNull EditorColorsScheme colors
    ) {
        if (this.isInjected(virtualFile)) {
            return new FrontendPhpHighlighter(colors, this.getBaseLexer(project, virtualFile)) {
                // Injected text is normalized to '\n' line separators before highlighting.
                @Override
                public void setText(@NotNull CharSequence text) {
                    // Conversion happens before super.setText, so the lexer and every offset it
                    // reports see the normalized text; a "\r\n" pair counts as one character, so
                    // "a\r\nb" becomes "a\nb" with length 3.
                    super.setText(StringUtil.convertLineSeparators(text.toString()));
                }
            };
        } else {
            return new FrontendPhpHighlighter(colors, this.getBaseLexer(project, virtualFile));
        }
    }
}

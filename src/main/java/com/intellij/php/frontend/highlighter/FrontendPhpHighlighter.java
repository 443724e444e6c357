/*
 * Editor highlighter for PHP that pairs a FrontendPhpFileSyntaxHighlighter over the given base
 * lexer with a color scheme, and resolves a file's type from its name's extension alone.
 */
package com.intellij.php.frontend.highlighter;

import com.intellij.lexer.Lexer;
import com.intellij.openapi.editor.colors.EditorColorsScheme;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.FileTypeManager;
import com.intellij.openapi.fileTypes.FileTypes;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.vfs.VirtualFile;
import com.jetbrains.php.lang.highlighter.BasicPhpHighlighter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FrontendPhpHighlighter extends BasicPhpHighlighter {
    public FrontendPhpHighlighter(@NotNull EditorColorsScheme colors, @Nullable Lexer baseLexer) {
        super(new FrontendPhpFileSyntaxHighlighter(baseLexer), colors);
    }

    @Override
    protected FileType getFileType(Project project, VirtualFile virtualFile) {
        String name = virtualFile.getName();

        // Only the text after the last dot counts, so "page.tpl.php" gives "php". A name with no
        // dot (null here) or ending in a dot (empty) falls back to plain text.
        String extension = StringUtil.substringAfterLast(name, ".");
        if (extension != null && !extension.isEmpty()) {
            return FileTypeManager.getInstance().getFileTypeByExtension(extension);
        } else {
            return FileTypes.PLAIN_TEXT;
        }
    }
}

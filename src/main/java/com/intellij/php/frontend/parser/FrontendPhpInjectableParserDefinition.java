/*
 * Variant of the frontend parser definition for PHP embedded in other text, where the opening tag
 * is optional.
 */
package com.intellij.php.frontend.parser;

import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.php.frontend.editor.FrontendPhpFileImpl;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IFileElementType;
import com.jetbrains.php.lang.PhpLanguage;
import com.jetbrains.php.lang.lexer.PhpWithOptionalOpenTagLexer;

import org.jetbrains.annotations.NotNull;

public class FrontendPhpInjectableParserDefinition extends FrontendParserDefinition {
    @Override
    public @NotNull Lexer createLexer(Project project) {
        // The lexer accepts code with or without a leading open tag.
        return new PhpWithOptionalOpenTagLexer();
    }

    @Override
    public @NotNull PsiFile createFile(@NotNull FileViewProvider viewProvider) {
        // Files carry the injectable PHP language instance, and the root node type is the
        // inherited INJECTED_PHP_FILE constant.
        return new FrontendPhpFileImpl(viewProvider, PhpLanguage.INJECTABLE_INSTANCE);
    }

    @Override
    public @NotNull IFileElementType getFileNodeType() {
        return INJECTED_PHP_FILE;
    }
}

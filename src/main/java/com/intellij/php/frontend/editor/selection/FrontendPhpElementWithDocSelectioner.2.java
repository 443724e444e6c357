package com.intellij.php.frontend.editor.selection;

import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.TokenSet;
import com.jetbrains.php.lang.documentation.phpdoc.parser.PhpDocElementTypes;
import com.jetbrains.php.lang.editor.selection.BasicPhpElementWithDocSelectioner;
import com.jetbrains.php.lang.lexer.PhpTokenTypes;
import com.jetbrains.php.lang.parser.PhpElementTypes;
import com.jetbrains.php.lang.parser.PhpStubElementTypes;
import com.jetbrains.php.lang.psi.BasicPhpPsiUtil;
import com.jetbrains.php.lang.psi.PhpFile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FrontendPhpElementWithDocSelectioner extends BasicPhpElementWithDocSelectioner {
    public boolean canSelect(@NotNull PsiElement e) {
        // Accepts every element inside a PhpFile, whatever its own type.
        return e.getContainingFile() instanceof PhpFile;
    }

    @Override
    protected boolean isDocComment(PsiElement element) {
        return BasicPhpPsiUtil.isOfType(element, PhpDocElementTypes.DOC_COMMENT);
    }

    @Override
    protected boolean isPsiComment(PsiElement element) {
        // Doc comments are also counted as plain comments, so isDocComment and isPsiComment both
        // hold for them.
        return BasicPhpPsiUtil.isOfType(element, TokenSet.create(PhpTokenTypes.C_STYLE_COMMENT, PhpTokenTypes.LINE_COMMENT, PhpDocElementTypes.DOC_COMMENT));
    }

    @Override
    protected @Nullable PsiElement getDocCommentOwner(PsiElement comment) {
        // Only the immediate next sibling can own the comment; any other node type directly after
        // it, or none, gives null.
        PsiElement next = comment.getNextSibling();
        if (isPhpNamedElement(next)) {
            return next;
        }
        return null;
    }

    @Override
    protected @Nullable PsiElement getPrevSibling(PsiElement element) {
        // Returns the raw previous sibling, so whitespace and comment nodes are not skipped.
        return element.getPrevSibling();
    }

    private static boolean isPhpNamedElement(PsiElement next) {
        // The set covers PhpDoc tag elements and goto labels as well as declarations.
        return BasicPhpPsiUtil.isOfType(next, TokenSet.create(PhpStubElementTypes.VARIABLE, PhpStubElementTypes.CLASS, PhpStubElementTypes.PROMOTED_FIELD_PARAMETER,
                PhpStubElementTypes.NOT_PROMOTED_PARAMETER, PhpStubElementTypes.FUNCTION, PhpStubElementTypes.CLASS_METHOD, PhpStubElementTypes.CLASS_CONST,
                PhpStubElementTypes.CLASS_FIELD, PhpStubElementTypes.CONST, PhpStubElementTypes.ENUM_CASE,
                PhpStubElementTypes.NAMESPACE, PhpStubElementTypes.USE,
                PhpStubElementTypes.DEFINE, PhpStubElementTypes.TRAIT_USE_RULE,
                PhpDocElementTypes.phpDocMethod, PhpDocElementTypes.phpDocProperty, PhpDocElementTypes.phpDocTemplate, PhpDocElementTypes.phpDocVariable,
                PhpElementTypes.GOTO_LABEL));
    }
}

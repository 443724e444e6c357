/*
 * Configures the base doc-comment selectioner for PHP files. It tells the base class which
 * elements are doc comments, which are comments of any kind, how to step to a previous sibling,
 * and which element a doc comment documents. The owner is found by looking only at the comment's
 * immediate next sibling and accepting it only if it is one of a fixed set of declaration-like
 * types.
 */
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
  @Override
  public boolean canSelect(@NotNull PsiElement e) {
    // Accepts any element inside a PhpFile, whatever the element's own type.
    return e.getContainingFile() instanceof PhpFile;
  }

  @Override
  protected boolean isDocComment(PsiElement element) {
    return BasicPhpPsiUtil.isOfType(element, PhpDocElementTypes.DOC_COMMENT);
  }

  @Override
  protected boolean isPsiComment(PsiElement element) {
    // C-style, line and doc comments all count as comments here, while isDocComment accepts only
    // DOC_COMMENT.
    return BasicPhpPsiUtil.isOfType(element, TokenSet.create(PhpTokenTypes.C_STYLE_COMMENT, PhpTokenTypes.LINE_COMMENT,
                                                             PhpDocElementTypes.DOC_COMMENT));
  }

  @Override
  protected @Nullable PsiElement getDocCommentOwner(PsiElement comment) {
    // No siblings are skipped. If the next sibling is null or any type outside the accepted set,
    // there is no owner.
    PsiElement next = comment.getNextSibling();
    if (isPhpNamedElement(next)) {
      return next;
    }

    return null;
  }

  @Override
  protected @Nullable PsiElement getPrevSibling(PsiElement element) {
    return element.getPrevSibling();
  }

  /**
   * The accepted owner types cover PHP stub declarations (variables, classes, parameters,
   * functions, methods, constants, fields, enum cases, namespaces, use statements, defines and
   * trait-use rules). They also cover PHPDoc methods, properties, templates and variables, plus
   * goto labels. The TokenSet is rebuilt on every call.
   */
  private static boolean isPhpNamedElement(PsiElement next) {
    return BasicPhpPsiUtil.isOfType(next, TokenSet.create(PhpStubElementTypes.VARIABLE, PhpStubElementTypes.CLASS,
                                                          PhpStubElementTypes.PROMOTED_FIELD_PARAMETER,
                                                          PhpStubElementTypes.NOT_PROMOTED_PARAMETER,
                                                          PhpStubElementTypes.FUNCTION, PhpStubElementTypes.CLASS_METHOD,
                                                          PhpStubElementTypes.CLASS_CONST, PhpStubElementTypes.CLASS_FIELD,
                                                          PhpStubElementTypes.CONST, PhpStubElementTypes.ENUM_CASE, PhpStubElementTypes.NAMESPACE,
                                                          PhpStubElementTypes.USE, PhpStubElementTypes.DEFINE,
                                                          PhpStubElementTypes.TRAIT_USE_RULE, PhpDocElementTypes.phpDocMethod,
                                                          PhpDocElementTypes.phpDocProperty, PhpDocElementTypes.phpDocTemplate,
                                                          PhpDocElementTypes.phpDocVariable, PhpElementTypes.GOTO_LABEL));
  }
}

/*
 * Limits statement-group selection to GROUP_STATEMENT and NON_LAZY_GROUP_STATEMENT elements, the
 * same two types FrontendPhpTypedHandler treats as group statements. All other selection behaviour
 * comes from the base class.
 */
package com.intellij.php.frontend.editor.selection;

import com.intellij.psi.PsiElement;
import com.jetbrains.php.lang.editor.selection.BasicPhpStatementGroupSelectioner;
import com.jetbrains.php.lang.parser.PhpElementTypes;
import com.jetbrains.php.lang.psi.BasicPhpPsiUtil;

import org.jetbrains.annotations.NotNull;

public final class FrontendPhpStatementGroupSelectioner extends BasicPhpStatementGroupSelectioner {

  public boolean canSelect(@NotNull PsiElement e) {
    return BasicPhpPsiUtil.isOfType(e, PhpElementTypes.GROUP_STATEMENT) ||
           BasicPhpPsiUtil.isOfType(e, PhpElementTypes.NON_LAZY_GROUP_STATEMENT);
  }
}

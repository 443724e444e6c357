package com.intellij.php.frontend.editor.selection;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.jetbrains.php.lang.editor.selection.BasicPhpVariableSelectioner;

import java.util.List;

/**
 * Offers the base variable ranges except the name without its dollar sign.
 */
public class FrontendPhpVariableSelectioner extends BasicPhpVariableSelectioner {

  @Override
  protected void selectVariableNameWithoutDollar(PsiElement variable, List<TextRange> result) {
    // Intentionally adds no range for the name without the dollar sign
  }
}

// Stand-in for the PHP plugin's PhpReturn.
package com.jetbrains.php.lang.psi.elements;

import com.intellij.psi.PsiElement;

public interface PhpReturn extends PhpPsiElement {
  PsiElement getArgument();
}

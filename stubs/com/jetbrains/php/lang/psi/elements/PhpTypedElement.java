// Stand-in for the PHP plugin's PhpTypedElement.
package com.jetbrains.php.lang.psi.elements;

import com.intellij.psi.PsiElement;
import com.jetbrains.php.lang.psi.resolve.types.PhpType;

public interface PhpTypedElement extends PsiElement {
  PhpType getType();
}

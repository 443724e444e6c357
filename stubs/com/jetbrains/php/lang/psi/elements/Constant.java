// Stand-in for the PHP plugin's Constant.
package com.jetbrains.php.lang.psi.elements;

import com.intellij.psi.PsiElement;
import com.jetbrains.php.lang.psi.stubs.PhpConstantStub;
import com.jetbrains.php.lang.psi.stubs.PhpStubBasedPsiElement;

public interface Constant extends PhpNamedElement, PhpStubBasedPsiElement<PhpConstantStub> {
  PsiElement getValue();
  String getValuePresentation();
  boolean isCaseSensitive();
  boolean isWriteAccess();
}

// Stand-in for the PHP plugin's PhpStubBasedPsiElement.
package com.jetbrains.php.lang.psi.stubs;

import com.intellij.psi.PsiElement;
import com.intellij.psi.stubs.IStubElementType;
import com.intellij.psi.stubs.StubElement;
import com.intellij.psi.tree.IElementType;

public interface PhpStubBasedPsiElement<T extends StubElement> extends PsiElement {
  IElementType getIElementType();
  @Deprecated
  IStubElementType<?, ?> getElementType();
}

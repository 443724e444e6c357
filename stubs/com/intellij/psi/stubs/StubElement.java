// Stand-in for the IDE platform's StubElement; the module builds no stubs.
package com.intellij.psi.stubs;

import com.intellij.psi.PsiElement;

public interface StubElement<T extends PsiElement> {
}

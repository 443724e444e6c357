// Stand-in for the IDE platform's NamedStub; the module builds no stubs.
package com.intellij.psi.stubs;

import com.intellij.psi.PsiNamedElement;

public interface NamedStub<T extends PsiNamedElement> extends StubElement<T> {
}

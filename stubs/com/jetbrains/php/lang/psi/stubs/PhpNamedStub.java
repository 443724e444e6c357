// Stand-in for the PHP plugin's PhpNamedStub; the module builds no stubs.
package com.jetbrains.php.lang.psi.stubs;

import com.intellij.psi.stubs.NamedStub;
import com.jetbrains.php.lang.psi.elements.PhpNamedElement;

public interface PhpNamedStub<T extends PhpNamedElement> extends NamedStub<T> {
}

// Stand-in for the PHP plugin's PhpNamespaceStub; the module builds no stubs.
package com.jetbrains.php.lang.psi.stubs;

import com.jetbrains.php.lang.psi.elements.PhpNamespace;

public interface PhpNamespaceStub extends PhpNamedStub<PhpNamespace> {
}

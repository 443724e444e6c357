// Stand-in for the PHP plugin's PhpConstantStub; the module builds no stubs.
package com.jetbrains.php.lang.psi.stubs;

import com.jetbrains.php.lang.psi.elements.Constant;

public interface PhpConstantStub extends PhpNamedStub<Constant> {
}

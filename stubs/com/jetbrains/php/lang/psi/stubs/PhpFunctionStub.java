// Stand-in for the PHP plugin's PhpFunctionStub; the module builds no stubs.
package com.jetbrains.php.lang.psi.stubs;

import com.jetbrains.php.lang.psi.elements.Function;

public interface PhpFunctionStub extends PhpNamedStub<Function> {
}

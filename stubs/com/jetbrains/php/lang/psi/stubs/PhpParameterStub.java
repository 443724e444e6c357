// Stand-in for the PHP plugin's PhpParameterStub; the module builds no stubs.
package com.jetbrains.php.lang.psi.stubs;

import com.jetbrains.php.lang.psi.elements.Parameter;

public interface PhpParameterStub extends PhpNamedStub<Parameter> {
}

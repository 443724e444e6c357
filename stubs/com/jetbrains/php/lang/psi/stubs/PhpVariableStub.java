// Stand-in for the PHP plugin's PhpVariableStub; the module builds no stubs.
package com.jetbrains.php.lang.psi.stubs;

import com.jetbrains.php.lang.psi.elements.Variable;

public interface PhpVariableStub extends PhpNamedStub<Variable> {
}

// Stand-in for the PHP plugin's PhpFieldStub; the module builds no stubs.
package com.jetbrains.php.lang.psi.stubs;

import com.jetbrains.php.lang.psi.elements.Field;

public interface PhpFieldStub extends PhpNamedStub<Field> {
}

// Stand-in for the PHP plugin's PhpUseStub; the module builds no stubs.
package com.jetbrains.php.lang.psi.stubs;

import com.jetbrains.php.lang.psi.elements.PhpUse;

public interface PhpUseStub extends PhpNamedStub<PhpUse> {
}

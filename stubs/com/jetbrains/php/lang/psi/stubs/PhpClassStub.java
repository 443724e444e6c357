// Stand-in for the PHP plugin's PhpClassStub; the module builds no stubs.
package com.jetbrains.php.lang.psi.stubs;

import com.jetbrains.php.lang.psi.elements.PhpClass;

public interface PhpClassStub extends PhpNamedStub<PhpClass> {
}

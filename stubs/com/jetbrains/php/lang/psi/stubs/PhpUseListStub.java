// Stand-in for the PHP plugin's PhpUseListStub; the module builds no stubs.
package com.jetbrains.php.lang.psi.stubs;

import com.intellij.psi.stubs.StubElement;
import com.jetbrains.php.lang.psi.elements.PhpUseList;

public interface PhpUseListStub extends StubElement<PhpUseList> {
}

// Stand-in for the PHP plugin's PhpClassFieldsListStub; the module builds no stubs.
package com.jetbrains.php.lang.psi.stubs;

import com.intellij.psi.stubs.StubElement;
import com.jetbrains.php.lang.psi.elements.PhpClassFieldsList;

public interface PhpClassFieldsListStub extends StubElement<PhpClassFieldsList> {
}

// Stand-in for the PHP plugin's PhpClassFieldsList.
package com.jetbrains.php.lang.psi.elements;

import com.jetbrains.php.lang.psi.stubs.PhpClassFieldsListStub;
import com.jetbrains.php.lang.psi.stubs.PhpStubBasedPsiElement;
import java.util.Collection;
import java.util.List;

public interface PhpClassFieldsList extends PhpPsiElement, PhpStubBasedPsiElement<PhpClassFieldsListStub> {
  List<Field> getFields();
  Collection<PhpAttribute> getAttributes();
}

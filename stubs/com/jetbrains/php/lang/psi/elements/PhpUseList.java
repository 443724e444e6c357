// Stand-in for the PHP plugin's PhpUseList.
package com.jetbrains.php.lang.psi.elements;

import com.jetbrains.php.lang.psi.stubs.PhpStubBasedPsiElement;
import com.jetbrains.php.lang.psi.stubs.PhpUseListStub;

public interface PhpUseList extends PhpPsiElement, PhpStubBasedPsiElement<PhpUseListStub> {
  PhpUse[] getDeclarations();
  PhpNamespaceReference getNamespaceReference();
  boolean isTraitImport();
  boolean isOfConst();
  boolean isOfFunction();
}

// Stand-in for the PHP plugin's PhpUse.
package com.jetbrains.php.lang.psi.elements;

import com.jetbrains.php.lang.psi.stubs.PhpStubBasedPsiElement;
import com.jetbrains.php.lang.psi.stubs.PhpUseStub;

public interface PhpUse extends PhpNamedElement, PhpStubBasedPsiElement<PhpUseStub> {
  PhpUse[] EMPTY_ARRAY = new PhpUse[0];
  PhpReference getTargetReference();
  String getAliasName();
  boolean isTraitImport();
  boolean isOfConst();
  boolean isOfFunction();
}

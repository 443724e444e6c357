// Stand-in for the PHP plugin's Variable.
package com.jetbrains.php.lang.psi.elements;

import com.jetbrains.php.lang.psi.stubs.PhpStubBasedPsiElement;
import com.jetbrains.php.lang.psi.stubs.PhpVariableStub;

public interface Variable extends PhpNamedElement, PhpReference, PhpExpression, PhpStubBasedPsiElement<PhpVariableStub> {
  boolean canReadName();
  boolean isDeclaration();
  boolean isDeclarationGlobal();
  boolean isWriteAccess();
  boolean isWriteAccess(boolean global);
}

// Stand-in for the PHP plugin's PhpTypeDeclaration.
package com.jetbrains.php.lang.psi.elements;

import com.jetbrains.php.lang.psi.resolve.types.PhpType;
import java.util.Collection;

public interface PhpTypeDeclaration extends PhpPsiElement, PhpTypedElement {
  Collection<ClassReference> getClassReferences();
  boolean isNullable();
  boolean isIntersection();
  void update(PhpType type);
}

// Stand-in for the PHP plugin's PhpReference.
package com.jetbrains.php.lang.psi.elements;

import com.intellij.psi.PsiPolyVariantReference;
import com.jetbrains.php.lang.psi.resolve.types.PhpType;
import java.util.Collection;

public interface PhpReference extends PsiPolyVariantReference {
  Collection<PhpNamedElement> resolveLocal();
  PhpType resolveLocalType();
  Collection<? extends PhpNamedElement> resolveGlobal(boolean incompleteCode);
  String getImmediateNamespaceName();
  boolean isAbsolute();
}

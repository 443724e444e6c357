// Stand-in for the PHP plugin's PhpReference.
package com.jetbrains.php.lang.psi.elements;

import com.intellij.psi.PsiReference;
import com.intellij.psi.ResolveResult;
import com.jetbrains.php.lang.psi.resolve.types.PhpType;
import java.util.Collection;

public interface PhpReference extends PsiReference {
  ResolveResult[] multiResolve(boolean incompleteCode);
  Collection<PhpNamedElement> resolveLocal();
  PhpType resolveLocalType();
  Collection<? extends PhpNamedElement> resolveGlobal(boolean incompleteCode);
  String getImmediateNamespaceName();
  boolean isAbsolute();
}

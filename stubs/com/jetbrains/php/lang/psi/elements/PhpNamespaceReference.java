// Stand-in for the PHP plugin's PhpNamespaceReference.
package com.jetbrains.php.lang.psi.elements;

import com.intellij.psi.PsiElement;
import java.util.function.Predicate;

public interface PhpNamespaceReference extends PhpPsiElement {
  Predicate<PsiElement> INSTANCEOF = e -> e instanceof PhpNamespaceReference;
  String getFullName();
}

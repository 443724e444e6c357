// Stand-in for the PHP plugin's PhpReturnType.
package com.jetbrains.php.lang.psi.elements;

import com.intellij.psi.PsiElement;
import java.util.function.Predicate;

public interface PhpReturnType extends PhpTypeDeclaration {
  Predicate<PsiElement> INSTANCEOF = e -> e instanceof PhpReturnType;
}

// Stand-in for the PHP plugin's GroupStatement.
package com.jetbrains.php.lang.psi.elements;

import com.intellij.psi.PsiElement;
import java.util.function.Predicate;

public interface GroupStatement extends Statement {
  Predicate<PsiElement> INSTANCEOF = e -> e instanceof GroupStatement;
}

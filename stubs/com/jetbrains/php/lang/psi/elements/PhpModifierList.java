// Stand-in for the PHP plugin's PhpModifierList.
package com.jetbrains.php.lang.psi.elements;

import com.intellij.psi.PsiElement;
import java.util.function.Predicate;

public interface PhpModifierList extends PhpPsiElement {
  Predicate<PsiElement> INSTANCEOF = e -> e instanceof PhpModifierList;
  boolean hasPublic();
  boolean hasProtected();
  boolean hasPrivate();
  boolean hasFinal();
  boolean hasAbstract();
  boolean hasStatic();
  boolean hasReadonly();
}

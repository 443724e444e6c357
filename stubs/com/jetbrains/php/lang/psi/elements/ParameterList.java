// Stand-in for the PHP plugin's ParameterList.
package com.jetbrains.php.lang.psi.elements;

import com.intellij.psi.PsiElement;
import java.util.function.Predicate;

public interface ParameterList extends PhpPsiElement {
  Predicate<PsiElement> INSTANCEOF = e -> e instanceof ParameterList;
  PsiElement[] getParameters();
  PsiElement getParameter(int index);
  PsiElement getParameter(String name, int index);
}

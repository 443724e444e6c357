// Stand-in for the PHP plugin's PhpPsiElement.
package com.jetbrains.php.lang.psi.elements;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;

public interface PhpPsiElement extends PsiElement {
  // Abstract again, so that a subclass of a PSI base class has one accept to call as super.
  void accept(PsiElementVisitor visitor);
  PhpPsiElement getFirstPsiChild();
  PhpPsiElement getNextPsiSibling();
  PhpPsiElement getPrevPsiSibling();
}

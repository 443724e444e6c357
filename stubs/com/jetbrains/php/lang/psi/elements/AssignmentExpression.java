// Stand-in for the PHP plugin's AssignmentExpression.
package com.jetbrains.php.lang.psi.elements;

public interface AssignmentExpression extends PhpExpression {
  PhpPsiElement getVariable();
  PhpPsiElement getValue();
}

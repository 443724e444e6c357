// Stand-in for the PHP plugin's PhpExpression.
package com.jetbrains.php.lang.psi.elements;

public interface PhpExpression extends PhpPsiElement, PhpTypedElement {
}

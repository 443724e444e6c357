// Stand-in for the PHP plugin's ArrayHashElement.
package com.jetbrains.php.lang.psi.elements;

public interface ArrayHashElement extends PhpPsiElement {
}

// Stand-in for the PHP plugin's ImplementsList.
package com.jetbrains.php.lang.psi.elements;

public interface ImplementsList extends PhpPsiElement {
}

// Stand-in for the PHP plugin's ExtendsList.
package com.jetbrains.php.lang.psi.elements;

public interface ExtendsList extends PhpPsiElement {
}

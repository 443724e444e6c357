// Stand-in for the PHP plugin's Statement.
package com.jetbrains.php.lang.psi.elements;

public interface Statement extends PhpPsiElement {
}

// Stand-in for the PHP plugin's ClassReference.
package com.jetbrains.php.lang.psi.elements;

public interface ClassReference extends PhpPsiElement {
}

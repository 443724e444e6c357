// Stand-in for the PHP plugin's PhpEnumCase.
package com.jetbrains.php.lang.psi.elements;

public interface PhpEnumCase extends PhpPsiElement {
}

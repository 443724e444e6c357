// Stand-in for the PHP plugin's PhpAttribute.
package com.jetbrains.php.lang.psi.elements;

public interface PhpAttribute extends PhpPsiElement {
}

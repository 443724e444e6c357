// Stand-in for the PHP plugin's PhpAttributesList.
package com.jetbrains.php.lang.psi.elements;

public interface PhpAttributesList extends PhpPsiElement {
}

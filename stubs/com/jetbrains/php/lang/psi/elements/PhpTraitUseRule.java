// Stand-in for the PHP plugin's PhpTraitUseRule.
package com.jetbrains.php.lang.psi.elements;

public interface PhpTraitUseRule extends PhpPsiElement {
}

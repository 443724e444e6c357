// Stand-in for the PHP plugin's PhpDocMethod.
package com.jetbrains.php.lang.documentation.phpdoc.psi;

public interface PhpDocMethod extends PhpDocPsiElement {
}

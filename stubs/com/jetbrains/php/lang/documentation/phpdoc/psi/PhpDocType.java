// Stand-in for the PHP plugin's PhpDocType.
package com.jetbrains.php.lang.documentation.phpdoc.psi;

public interface PhpDocType extends PhpDocPsiElement, PhpReferenceBase {
}

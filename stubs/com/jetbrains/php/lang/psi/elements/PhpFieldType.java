// Stand-in for the PHP plugin's PhpFieldType.
package com.jetbrains.php.lang.psi.elements;

public interface PhpFieldType extends PhpTypeDeclaration {
}

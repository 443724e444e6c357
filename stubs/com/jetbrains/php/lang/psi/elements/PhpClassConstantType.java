// Stand-in for the PHP plugin's PhpClassConstantType.
package com.jetbrains.php.lang.psi.elements;

public interface PhpClassConstantType extends PhpTypeDeclaration {
}

// Stand-in for the PHP plugin's PhpParameterType.
package com.jetbrains.php.lang.psi.elements;

public interface PhpParameterType extends PhpTypeDeclaration {
}

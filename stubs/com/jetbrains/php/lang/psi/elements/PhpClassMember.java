// Stand-in for the PHP plugin's PhpClassMember.
package com.jetbrains.php.lang.psi.elements;

public interface PhpClassMember extends PhpNamedElement {
  PhpClass getContainingClass();
  PhpModifier getModifier();
}

// Stand-in for the PHP plugin's Method.
package com.jetbrains.php.lang.psi.elements;

public interface Method extends Function, PhpClassMember {
  Method[] EMPTY = new Method[0];
  enum MethodType { REGULAR_METHOD }
  PhpModifier.Access getAccess();
  boolean isStatic();
  boolean isFinal();
  boolean isAbstract();
  MethodType getMethodType(boolean allowAmbiguity);
}

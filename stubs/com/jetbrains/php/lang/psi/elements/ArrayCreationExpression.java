// Stand-in for the PHP plugin's ArrayCreationExpression.
package com.jetbrains.php.lang.psi.elements;

public interface ArrayCreationExpression extends PhpExpression {
  boolean isShortSyntax();
  Iterable<ArrayHashElement> getHashElements();
}

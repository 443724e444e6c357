// Stand-in for the PHP plugin's ImplementsListImpl.
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;
import com.jetbrains.php.lang.psi.elements.ImplementsList;

public class ImplementsListImpl extends PhpASTElementImpl implements ImplementsList {
  public ImplementsListImpl(ASTNode node) {
    super(node);
  }
}

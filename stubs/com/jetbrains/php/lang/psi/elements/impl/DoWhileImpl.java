// Stand-in for the PHP plugin's DoWhileImpl.
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;

public class DoWhileImpl extends PhpASTElementImpl {
  public DoWhileImpl(ASTNode node) {
    super(node);
  }
}

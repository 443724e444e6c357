// Stand-in for the PHP plugin's IfImpl.
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;

public class IfImpl extends PhpASTElementImpl {
  public IfImpl(ASTNode node) {
    super(node);
  }
}

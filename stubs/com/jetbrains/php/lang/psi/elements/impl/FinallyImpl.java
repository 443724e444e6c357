// Stand-in for the PHP plugin's FinallyImpl.
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;

public class FinallyImpl extends PhpASTElementImpl {
  public FinallyImpl(ASTNode node) {
    super(node);
  }
}

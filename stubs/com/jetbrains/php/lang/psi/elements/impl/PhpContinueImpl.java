// Stand-in for the PHP plugin's PhpContinueImpl.
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;

public class PhpContinueImpl extends PhpASTElementImpl {
  public PhpContinueImpl(ASTNode node) {
    super(node);
  }
}

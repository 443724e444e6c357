// Stand-in for the PHP plugin's PhpThrowImpl.
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;

public class PhpThrowImpl extends PhpASTElementImpl {
  public PhpThrowImpl(ASTNode node) {
    super(node);
  }
}

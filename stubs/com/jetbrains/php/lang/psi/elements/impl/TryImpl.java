// Stand-in for the PHP plugin's TryImpl.
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;

public class TryImpl extends PhpASTElementImpl {
  public TryImpl(ASTNode node) {
    super(node);
  }
}

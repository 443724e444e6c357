// Stand-in for the PHP plugin's CatchImpl.
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;

public class CatchImpl extends PhpASTElementImpl {
  public CatchImpl(ASTNode node) {
    super(node);
  }
}

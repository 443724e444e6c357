// Stand-in for the PHP plugin's WhileImpl.
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;

public class WhileImpl extends PhpASTElementImpl {
  public WhileImpl(ASTNode node) {
    super(node);
  }
}

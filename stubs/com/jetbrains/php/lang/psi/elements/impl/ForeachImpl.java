// Stand-in for the PHP plugin's ForeachImpl.
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;

public class ForeachImpl extends PhpASTElementImpl {
  public ForeachImpl(ASTNode node) {
    super(node);
  }
}

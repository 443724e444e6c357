// Stand-in for the PHP plugin's PhpStaticStatementImpl.
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;

public class PhpStaticStatementImpl extends PhpASTElementImpl {
  public PhpStaticStatementImpl(ASTNode node) {
    super(node);
  }
}

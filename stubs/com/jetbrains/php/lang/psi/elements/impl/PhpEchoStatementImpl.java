// Stand-in for the PHP plugin's PhpEchoStatementImpl.
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;

public class PhpEchoStatementImpl extends PhpASTElementImpl {
  public PhpEchoStatementImpl(ASTNode node) {
    super(node);
  }
}

// Stand-in for the PHP plugin's StatementImpl.
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;
import com.jetbrains.php.lang.psi.elements.Statement;

public class StatementImpl extends PhpASTElementImpl implements Statement {
  public StatementImpl(ASTNode node) {
    super(node);
  }
}

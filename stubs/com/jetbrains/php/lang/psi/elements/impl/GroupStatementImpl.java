// Stand-in for the PHP plugin's GroupStatementImpl.
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;
import com.jetbrains.php.lang.psi.elements.GroupStatement;

public class GroupStatementImpl extends PhpASTElementImpl implements GroupStatement {
  public GroupStatementImpl(ASTNode node) {
    super(node);
  }
}

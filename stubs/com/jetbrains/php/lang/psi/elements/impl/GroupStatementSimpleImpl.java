// Stand-in for the PHP plugin's GroupStatementSimpleImpl.
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;
import com.jetbrains.php.lang.psi.elements.GroupStatement;

public class GroupStatementSimpleImpl extends PhpASTElementImpl implements GroupStatement {
  public GroupStatementSimpleImpl(ASTNode node) {
    super(node);
  }
}

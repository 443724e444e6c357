// Stand-in for the PHP plugin's ForImpl.
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;

public class ForImpl extends PhpASTElementImpl {
  public ForImpl(ASTNode node) {
    super(node);
  }
}

// Stand-in for the PHP plugin's ElseIfImpl.
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;

public class ElseIfImpl extends PhpASTElementImpl {
  public ElseIfImpl(ASTNode node) {
    super(node);
  }
}

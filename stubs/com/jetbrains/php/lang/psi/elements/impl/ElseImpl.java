// Stand-in for the PHP plugin's ElseImpl.
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;

public class ElseImpl extends PhpASTElementImpl {
  public ElseImpl(ASTNode node) {
    super(node);
  }
}

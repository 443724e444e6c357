// Stand-in for the PHP plugin's DeclareImpl.
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;

public class DeclareImpl extends PhpASTElementImpl {
  public DeclareImpl(ASTNode node) {
    super(node);
  }
}

// Stand-in for the PHP plugin's PhpCaseImpl.
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;

public class PhpCaseImpl extends PhpASTElementImpl {
  public PhpCaseImpl(ASTNode node) {
    super(node);
  }
}

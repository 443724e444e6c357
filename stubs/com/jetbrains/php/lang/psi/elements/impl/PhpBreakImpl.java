// Stand-in for the PHP plugin's PhpBreakImpl.
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;

public class PhpBreakImpl extends PhpASTElementImpl {
  public PhpBreakImpl(ASTNode node) {
    super(node);
  }
}

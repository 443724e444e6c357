// Stand-in for the PHP plugin's PhpSwitchImpl.
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;

public class PhpSwitchImpl extends PhpASTElementImpl {
  public PhpSwitchImpl(ASTNode node) {
    super(node);
  }
}

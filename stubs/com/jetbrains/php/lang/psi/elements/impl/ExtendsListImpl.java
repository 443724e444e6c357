// Stand-in for the PHP plugin's ExtendsListImpl.
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;
import com.jetbrains.php.lang.psi.elements.ExtendsList;

public class ExtendsListImpl extends PhpASTElementImpl implements ExtendsList {
  public ExtendsListImpl(ASTNode node) {
    super(node);
  }
}

// Stand-in for the PHP plugin's PhpDocTag.
package com.jetbrains.php.lang.documentation.phpdoc.psi.tags;

import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocPsiElement;

public interface PhpDocTag extends PhpDocPsiElement {
  String getName();
}

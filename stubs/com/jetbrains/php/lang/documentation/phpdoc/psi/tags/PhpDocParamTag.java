// Stand-in for the PHP plugin's PhpDocParamTag.
package com.jetbrains.php.lang.documentation.phpdoc.psi.tags;

public interface PhpDocParamTag extends PhpDocTag {
  boolean isOptional();
}

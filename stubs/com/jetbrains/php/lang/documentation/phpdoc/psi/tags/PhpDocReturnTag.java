// Stand-in for the PHP plugin's PhpDocReturnTag.
package com.jetbrains.php.lang.documentation.phpdoc.psi.tags;

public interface PhpDocReturnTag extends PhpDocTag {
}

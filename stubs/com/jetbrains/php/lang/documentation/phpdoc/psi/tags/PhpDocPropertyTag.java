// Stand-in for the PHP plugin's PhpDocPropertyTag.
package com.jetbrains.php.lang.documentation.phpdoc.psi.tags;

public interface PhpDocPropertyTag extends PhpDocTag {
}

// Stand-in for the PHP plugin's PhpDocLinkTag.
package com.jetbrains.php.lang.documentation.phpdoc.psi.tags;

public interface PhpDocLinkTag extends PhpDocTag {
}

// Stand-in for the PHP plugin's PhpDocStubElementTypes: the doc comment type, the same object as in PhpDocElementTypes.
package com.jetbrains.php.lang.documentation.phpdoc.parser;

import com.intellij.psi.tree.IElementType;

public interface PhpDocStubElementTypes {
  IElementType DOC_COMMENT = PhpDocElementTypes.DOC_COMMENT;
}

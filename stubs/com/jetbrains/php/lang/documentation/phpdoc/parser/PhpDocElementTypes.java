// Stand-in for the PHP plugin's PhpDocElementTypes: the node types of a doc comment.
package com.jetbrains.php.lang.documentation.phpdoc.parser;

import com.intellij.psi.tree.IElementType;
import com.jetbrains.php.lang.lexer.PhpTokenTypes;

public interface PhpDocElementTypes {
  IElementType DOC_COMMENT = new PhpDocCommentElementType();
  IElementType phpDocTag = PhpTokenTypes.type("phpDocTag");
  IElementType phpDocType = PhpTokenTypes.type("phpDocType");
  IElementType phpDocMethod = PhpTokenTypes.type("phpDocMethod");
  IElementType phpDocProperty = PhpTokenTypes.type("phpDocProperty");
  IElementType phpDocString = PhpTokenTypes.type("phpDocString");
  IElementType phpDocTemplate = PhpTokenTypes.type("phpDocTemplate");
  IElementType phpDocVariable = PhpTokenTypes.type("phpDocVariable");
}

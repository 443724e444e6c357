// Stand-in for the PHP plugin's PhpDocElementTypes: the node types of a doc comment.
package com.jetbrains.php.lang.documentation.phpdoc.parser;

import com.intellij.psi.tree.IElementType;
import com.jetbrains.php.lang.PhpLanguage;

public interface PhpDocElementTypes {
  IElementType DOC_COMMENT = new PhpDocCommentElementType();
  IElementType phpDocTag = new IElementType("phpDocTag", PhpLanguage.INSTANCE);
  IElementType phpDocType = new IElementType("phpDocType", PhpLanguage.INSTANCE);
  IElementType phpDocMethod = new IElementType("phpDocMethod", PhpLanguage.INSTANCE);
  IElementType phpDocProperty = new IElementType("phpDocProperty", PhpLanguage.INSTANCE);
  IElementType phpDocString = new IElementType("phpDocString", PhpLanguage.INSTANCE);
  IElementType phpDocTemplate = new IElementType("phpDocTemplate", PhpLanguage.INSTANCE);
  IElementType phpDocVariable = new IElementType("phpDocVariable", PhpLanguage.INSTANCE);
}

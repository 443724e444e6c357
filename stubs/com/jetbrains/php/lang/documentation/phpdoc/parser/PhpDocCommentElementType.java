// Stand-in for the PHP plugin's doc comment element type: the lexer gives a doc comment as one token, parsed here into tags and types.
package com.jetbrains.php.lang.documentation.phpdoc.parser;

import com.intellij.lang.ASTNode;
import com.intellij.psi.impl.source.tree.CompositeElement;
import com.intellij.psi.impl.source.tree.LeafPsiElement;
import com.intellij.psi.tree.ILazyParseableElementType;
import com.jetbrains.php.lang.PhpLanguage;

final class PhpDocCommentElementType extends ILazyParseableElementType {
  PhpDocCommentElementType() {
    super("DOC_COMMENT", PhpLanguage.INSTANCE);
  }

  @Override
  public ASTNode parseContents(CharSequence text) {
    // TODO: tags, types and variables
    CompositeElement comment = new CompositeElement(this);
    comment.rawAddChildren(new LeafPsiElement(this, text));
    return comment;
  }
}

// Stand-in for the IDE platform's ILazyParseableElementType: a token whose text is parsed into a node of its own.
package com.intellij.psi.tree;

import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;

public abstract class ILazyParseableElementType extends IElementType {
  public ILazyParseableElementType(String debugName, Language language) {
    super(debugName, language);
  }

  /** Parses the token's text into a composite node of this type. */
  public abstract ASTNode parseContents(CharSequence text);
}

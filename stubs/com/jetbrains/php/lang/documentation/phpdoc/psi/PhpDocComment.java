// Stand-in for the PHP plugin's PhpDocComment.
package com.jetbrains.php.lang.documentation.phpdoc.psi;

import com.intellij.psi.PsiComment;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.jetbrains.php.lang.documentation.phpdoc.psi.stubs.PhpDocCommentStub;
import com.jetbrains.php.lang.documentation.phpdoc.psi.tags.PhpDocLinkTag;
import com.jetbrains.php.lang.documentation.phpdoc.psi.tags.PhpDocParamTag;
import com.jetbrains.php.lang.documentation.phpdoc.psi.tags.PhpDocPropertyTag;
import com.jetbrains.php.lang.documentation.phpdoc.psi.tags.PhpDocReturnTag;
import com.jetbrains.php.lang.documentation.phpdoc.psi.tags.PhpDocTag;
import com.jetbrains.php.lang.psi.elements.PhpPsiElement;
import com.jetbrains.php.lang.psi.resolve.types.PhpType;
import com.jetbrains.php.lang.psi.stubs.PhpStubBasedPsiElement;
import java.util.List;

public interface PhpDocComment extends PhpPsiElement, PsiComment, PhpStubBasedPsiElement<PhpDocCommentStub> {
  IElementType getTokenType();
  PsiElement getOwner();
  PhpDocParamTag getVarTag();
  PhpDocParamTag getParamTagByName(String name);
  List<PhpDocParamTag> getParamTags();
  List<PhpDocPropertyTag> getPropertyTags();
  PhpDocLinkTag[] getLinkTags();
  PhpDocMethod[] getMethods();
  PhpDocTag[] getTagElementsByName(String tagName);
  PhpType[] getExceptionClasses();
  PhpDocReturnTag getReturnTag();
  boolean hasInheritDocTag();
}

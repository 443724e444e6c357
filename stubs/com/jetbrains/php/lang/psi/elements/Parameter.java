// Stand-in for the PHP plugin's Parameter.
package com.jetbrains.php.lang.psi.elements;

import com.intellij.psi.PsiElement;
import com.jetbrains.php.lang.documentation.phpdoc.psi.tags.PhpDocParamTag;
import com.jetbrains.php.lang.psi.resolve.types.PhpType;
import com.jetbrains.php.lang.psi.stubs.PhpParameterStub;
import com.jetbrains.php.lang.psi.stubs.PhpStubBasedPsiElement;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

public interface Parameter extends PhpNamedElement, PhpStubBasedPsiElement<PhpParameterStub> {
  Parameter[] EMPTY_ARRAY = new Parameter[0];
  // Typed so that BasicPhpPsiUtil.getChildren gives a list of Parameter.
  Predicate<? super Parameter> INSTANCEOF = (Predicate<PsiElement>)e -> e instanceof Parameter;
  boolean isOptional();
  boolean isOptional(List<PsiElement> arguments);
  boolean isVariadic();
  PhpType getDeclaredType();
  PhpType getLocalType();
  PsiElement getDefaultValue();
  String getDefaultValuePresentation();
  boolean isPassByRef();
  PhpDocParamTag getDocTag();
  boolean isPromotedField();
  PhpModifier.Access getPromotedFieldAccess();
  Collection<PhpAttribute> getAttributes();
  PhpTypeDeclaration getTypeDeclaration();
  boolean isWriteAccess();
}

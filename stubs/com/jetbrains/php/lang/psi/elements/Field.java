// Stand-in for the PHP plugin's Field.
package com.jetbrains.php.lang.psi.elements;

import com.intellij.psi.PsiElement;
import java.util.Collection;

public interface Field extends PhpClassMember {
  Field[] EMPTY = new Field[0];
  boolean isConstant();
  boolean isReadonly();
  PsiElement getDefaultValue();
  String getDefaultValuePresentation();
  PhpClassFieldsList getParentList();
  Collection<PhpAttribute> getAttributes();
  PhpTypeDeclaration getTypeDeclaration();
  boolean isWriteAccess();
}

// Stand-in for the PHP plugin's Function.
package com.jetbrains.php.lang.psi.elements;

import com.jetbrains.php.codeInsight.PhpScope;
import com.jetbrains.php.codeInsight.controlFlow.PhpControlFlow;
import com.jetbrains.php.lang.psi.resolve.types.PhpType;
import java.util.Collection;
import java.util.Set;

public interface Function extends PhpNamedElement {
  Parameter[] getParameters();
  Parameter getParameter(int index);
  boolean hasRefParams();
  boolean isClosure();
  PhpType getLocalType(boolean interactive);
  @Deprecated
  PhpReturnType getReturnType();
  PhpReturnType getTypeDeclaration();
  @Deprecated
  Collection<String> getDocExceptions();
  Collection<PhpAttribute> getAttributes();
  PhpControlFlow getControlFlow();
  Set<CharSequence> getPredefinedVariables();
  PhpScope getScope();
}

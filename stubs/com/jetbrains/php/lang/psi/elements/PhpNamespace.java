// Stand-in for the PHP plugin's PhpNamespace.
package com.jetbrains.php.lang.psi.elements;

import com.intellij.psi.PsiDirectory;
import com.intellij.psi.search.GlobalSearchScope;
import com.jetbrains.php.codeInsight.PhpScope;
import com.jetbrains.php.codeInsight.controlFlow.PhpControlFlow;
import com.jetbrains.php.lang.psi.stubs.PhpNamespaceStub;
import com.jetbrains.php.lang.psi.stubs.PhpStubBasedPsiElement;
import java.util.Set;

public interface PhpNamespace extends PhpNamedElement, PhpStubBasedPsiElement<PhpNamespaceStub> {
  GroupStatement getStatements();
  String getParentNamespaceName();
  boolean isBraced();
  PsiDirectory[] getDirectories();
  PsiDirectory[] getDirectories(GlobalSearchScope scope);
  PhpControlFlow getControlFlow();
  Set<CharSequence> getPredefinedVariables();
  PhpScope getScope();
}

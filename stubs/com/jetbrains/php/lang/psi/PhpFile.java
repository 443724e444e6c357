// Stand-in for the PHP plugin's PhpFile.
package com.jetbrains.php.lang.psi;

import com.intellij.psi.PsiFile;
import com.intellij.util.containers.MultiMap;
import com.jetbrains.php.codeInsight.PhpScope;
import com.jetbrains.php.codeInsight.controlFlow.PhpControlFlow;
import com.jetbrains.php.lang.psi.elements.PhpNamedElement;
import com.jetbrains.php.lang.psi.elements.PhpPsiElement;

import java.util.Set;

public interface PhpFile extends PsiFile, PhpPsiElement {
  MultiMap<String, PhpNamedElement> getTopLevelDefs();
  String getMainNamespaceName();
  PhpControlFlow getControlFlow();
  Set<CharSequence> getPredefinedVariables();
  PhpScope getScope();
}

// Stand-in for the IDE platform's ResolveScopeManager; there is no index to search, so every scope is empty.
package com.intellij.psi.impl;

import com.intellij.psi.PsiElement;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.search.SearchScope;

public final class ResolveScopeManager {
  public static SearchScope getElementUseScope(PsiElement element) {
    return GlobalSearchScope.EMPTY_SCOPE;
  }
}

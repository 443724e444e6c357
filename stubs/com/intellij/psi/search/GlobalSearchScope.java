// Stand-in for the IDE platform's GlobalSearchScope.
package com.intellij.psi.search;

public abstract class GlobalSearchScope extends SearchScope {
  public static final GlobalSearchScope EMPTY_SCOPE = new GlobalSearchScope() {
  };
}

// Stand-in for the IDE platform's ReferenceProvidersRegistry; no reference providers are registered.
package com.intellij.psi.impl.source.resolve.reference;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;

public final class ReferenceProvidersRegistry {
  private ReferenceProvidersRegistry() {
  }

  public static PsiReference[] getReferencesFromProviders(PsiElement context) {
    return PsiReference.EMPTY_ARRAY;
  }
}

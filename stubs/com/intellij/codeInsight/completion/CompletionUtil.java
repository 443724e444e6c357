// Stand-in for the IDE platform's CompletionUtil; outside completion an element is its own original.
package com.intellij.codeInsight.completion;

import com.intellij.psi.PsiElement;

public final class CompletionUtil {
  private CompletionUtil() {
  }

  public static <T extends PsiElement> T getOriginalElement(T element) {
    // This never returns null, unlike the platform's method, which can give null when no original
    // exists.
    return element;
  }
}

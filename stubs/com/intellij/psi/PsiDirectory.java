// Stand-in for the IDE platform's PsiDirectory.
package com.intellij.psi;

public interface PsiDirectory extends PsiElement {
  PsiDirectory[] EMPTY_ARRAY = new PsiDirectory[0];
}

// Stand-in for the IDE platform's PsiWhiteSpace marker interface.
package com.intellij.psi;

public interface PsiWhiteSpace extends PsiElement {
}

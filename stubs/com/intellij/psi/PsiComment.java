// Stand-in for the IDE platform's PsiComment marker interface.
package com.intellij.psi;

public interface PsiComment extends PsiElement {
}

// Stand-in for the IDE platform's PsiErrorElement marker interface.
package com.intellij.psi;

public interface PsiErrorElement extends PsiElement {
}

// Stand-in for the IDE platform's LiteralTextEscaper; the module never creates one.
package com.intellij.psi;

public abstract class LiteralTextEscaper<T extends PsiLanguageInjectionHost> {
}

// Stand-in for the PHP plugin's StringLiteralExpression.
package com.jetbrains.php.lang.psi.elements;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiLanguageInjectionHost;

public interface StringLiteralExpression extends PhpExpression, PsiLanguageInjectionHost {
  String getContents();
  boolean isHeredoc();
  boolean isSingleQuote();
  TextRange getValueRange();
}

/*
 * Supplies an abstract base for typed, stub-parameterised PSI elements whose type is always empty
 * unless a subclass overrides getType.
 */
package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.intellij.psi.PsiElement
import com.intellij.psi.stubs.StubElement
import com.jetbrains.php.lang.psi.elements.PhpTypedElement
import com.jetbrains.php.lang.psi.resolve.types.PhpType

abstract class FrontendPhpTypedElement<T : StubElement<out PsiElement>>(node: ASTNode) : FrontendPhpPsiElement<T>(node), PhpTypedElement {
  override fun getType(): PhpType {
    // Returns the shared empty type, so callers get a non-null value with no types in it.
    return PhpType.EMPTY
  }
}

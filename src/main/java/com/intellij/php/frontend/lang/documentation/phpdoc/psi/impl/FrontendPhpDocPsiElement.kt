/*
 * Base frontend PHPDoc PSI element on top of the plain AST implementation. Its only addition is a
 * debug string built from the element and its name by the shared frontend helper.
 */
package com.intellij.php.frontend.lang.documentation.phpdoc.psi.impl

import com.intellij.lang.ASTNode
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpPsiElement
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocPsiElement
import com.jetbrains.php.lang.psi.elements.impl.PhpASTElementImpl

open class FrontendPhpDocPsiElement(node: ASTNode) : PhpASTElementImpl(node), PhpDocPsiElement {
  override fun toString(): String {
    return FrontendPhpPsiElement.toStringWithValue(this, name)
  }
}

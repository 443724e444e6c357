/*
 * Gives a PSI class to expression nodes that have no specialised one. It is built straight from
 * its AST node, and getType always answers PhpType.EMPTY unless a subclass overrides it.
 */
package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.jetbrains.php.lang.psi.elements.PhpExpression
import com.jetbrains.php.lang.psi.elements.impl.PhpASTElementImpl
import com.jetbrains.php.lang.psi.resolve.types.PhpType

/**
 * PSI of the expressions that have no wrapper of their own, and base of the assignment and string
 * literal wrappers. Like the other frontend expressions it reports an empty type.
 */
open class FrontendPhpExpression(node: ASTNode) : PhpASTElementImpl(node), PhpExpression {
  override fun getType(): PhpType = PhpType.EMPTY
}

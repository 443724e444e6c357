/*
 * Declares the return-type PSI node. It inherits every empty type answer from
 * FrontendPhpTypeDeclaration and only changes how visitors are dispatched.
 */
package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.jetbrains.php.lang.psi.elements.PhpReturnType
import com.jetbrains.php.lang.psi.visitors.PhpElementVisitor

class FrontendPhpReturnType(node: ASTNode) : FrontendPhpTypeDeclaration(node), PhpReturnType {
  override fun accept(phpElementVisitor: PhpElementVisitor) {
    // Calls the return-type visit method, so visitors can tell return types apart from other
    // declarations.
    phpElementVisitor.visitPhpReturnType(this)
  }
}

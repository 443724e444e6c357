/*
 * Models a PHP use declaration as a named PSI element that exposes its name but reports no target,
 * alias or import kind. getNameCS checks for a name node before using the inherited lookup.
 * Element type queries must go through getIElementType, because getElementType throws.
 */
package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.intellij.psi.stubs.IStubElementType
import com.intellij.psi.tree.IElementType
import com.jetbrains.php.lang.psi.elements.PhpReference
import com.jetbrains.php.lang.psi.elements.PhpUse
import com.jetbrains.php.lang.psi.stubs.PhpUseStub
import com.jetbrains.php.lang.psi.visitors.PhpElementVisitor

class FrontendPhpUse(node: ASTNode) : FrontendPhpNamedElement<PhpUseStub>(node), PhpUse {
  override fun accept(phpElementVisitor: PhpElementVisitor) {
    phpElementVisitor.visitPhpUse(this)
  }

  override fun getNameCS(): CharSequence {
    // Runs the inherited name lookup only when a name node exists; otherwise an empty name is
    // returned.
    if (getNameNode() != null) {
      return super.getNameCS()
    }
    return ""
  }

  override fun getTargetReference(): PhpReference? {
    return null
  }

  /**
   * Returns an empty string rather than null for the alias, so callers need no null check.
   */
  override fun getAliasName(): String {
    return ""
  }

  override fun isTraitImport(): Boolean {
    return false
  }

  override fun isOfConst(): Boolean {
    return false
  }

  override fun isOfFunction(): Boolean {
    return false
  }

  @Deprecated("Deprecated in StubBasedPsiElement")
  override fun getElementType(): IStubElementType<*, *> {
    // Makes any caller that asks for the stub element type fail at once.
    throw UnsupportedOperationException("Use getIElementType() instead")
  }

  override fun getIElementType(): IElementType {
    // Gets the node's type through the inherited getElementTypeImpl.
    return getElementTypeImpl()
  }
}

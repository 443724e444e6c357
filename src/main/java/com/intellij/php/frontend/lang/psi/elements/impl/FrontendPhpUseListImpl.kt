/*
 * Represents a PHP use list that reports no declarations, no namespace reference and no trait,
 * const or function import. Visitors are sent to visitPhpUseList. Element type queries must use
 * getIElementType, because getElementType throws UnsupportedOperationException.
 */
package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.intellij.psi.stubs.IStubElementType
import com.intellij.psi.tree.IElementType
import com.jetbrains.php.lang.psi.elements.PhpNamespaceReference
import com.jetbrains.php.lang.psi.elements.PhpUse
import com.jetbrains.php.lang.psi.elements.PhpUseList
import com.jetbrains.php.lang.psi.stubs.PhpUseListStub
import com.jetbrains.php.lang.psi.visitors.PhpElementVisitor

class FrontendPhpUseListImpl(node: ASTNode) : FrontendPhpPsiElement<PhpUseListStub>(node), PhpUseList {
  override fun accept(phpElementVisitor: PhpElementVisitor) {
    phpElementVisitor.visitPhpUseList(this)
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

  override fun getDeclarations(): Array<PhpUse> {
    // Returns the shared empty array, so looping over the declarations does nothing and allocates
    // nothing.
    return PhpUse.EMPTY_ARRAY
  }

  override fun getNamespaceReference(): PhpNamespaceReference? {
    // Returns null, so callers see no namespace prefix on this list.
    return null
  }

  @Deprecated("Deprecated in StubBasedPsiElement")
  override fun getElementType(): IStubElementType<*, *> {
    // Throws for every call, so any code path that still uses the stub element type fails here.
    throw UnsupportedOperationException("Use getIElementType() instead")
  }

  override fun getIElementType(): IElementType {
    // Takes the type from getElementTypeImpl, in the same way as FrontendPhpUse.
    return getElementTypeImpl()
  }
}

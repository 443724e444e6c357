/*
 * Provides a PHP type declaration node that reports no class references, no nullability, no
 * intersection and an empty type. Any type update given to it is ignored.
 */
package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.jetbrains.php.lang.psi.elements.ClassReference
import com.jetbrains.php.lang.psi.elements.PhpTypeDeclaration
import com.jetbrains.php.lang.psi.elements.impl.PhpASTElementImpl
import com.jetbrains.php.lang.psi.resolve.types.PhpType

public open class FrontendPhpTypeDeclaration protected constructor(node: ASTNode) : PhpASTElementImpl(node), PhpTypeDeclaration {
  override fun getClassReferences(): MutableCollection<ClassReference> {
    // Builds a fresh list on each call, so a caller that mutates the result cannot affect later
    // calls.
    return ArrayList<ClassReference>()
  }

  override fun isNullable(): Boolean {
    return false
  }

  override fun isIntersection(): Boolean {
    return false
  }

  /**
   * Discards the update, so getType keeps returning PhpType.EMPTY afterwards.
   */
  override fun update(type: PhpType) {
  }

  override fun getType(): PhpType {
    return PhpType.EMPTY
  }
}

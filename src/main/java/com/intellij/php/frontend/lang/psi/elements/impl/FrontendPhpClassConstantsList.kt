/*
 * Exposes the class constants of one declaration list by reusing the parent's child filter with
 * the CLASS_CONST type.
 */
package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.intellij.psi.tree.TokenSet
import com.jetbrains.php.lang.parser.PhpStubElementTypes
import com.jetbrains.php.lang.psi.elements.Field

class FrontendPhpClassConstantsList(node: ASTNode) : FrontendPhpClassFieldsList(node) {
  override fun getFields(): List<Field> = getPsiChildren(TokenSet.create(PhpStubElementTypes.CLASS_CONST)).filterNotNull()
}

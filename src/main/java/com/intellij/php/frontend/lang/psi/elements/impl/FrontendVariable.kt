/*
 * Models a PHP variable as a PSI element that meets the Variable and reference contracts with
 * fixed answers and does no real resolution. Lookups come back empty or null, every boolean query
 * returns false, and name and namespace text is empty. Local resolution, text ranges, renaming,
 * binding and the stub element type throw UnsupportedOperationException instead.
 */
package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.intellij.openapi.util.TextRange
import com.intellij.psi.PsiElement
import com.intellij.psi.ResolveResult
import com.intellij.psi.stubs.IStubElementType
import com.intellij.psi.tree.IElementType
import com.intellij.util.IncorrectOperationException
import com.jetbrains.php.lang.psi.elements.PhpNamedElement
import com.jetbrains.php.lang.psi.elements.Variable
import com.jetbrains.php.lang.psi.resolve.types.PhpType
import com.jetbrains.php.lang.psi.stubs.PhpVariableStub

class FrontendVariable(node: ASTNode) : FrontendPhpNamedElement<PhpVariableStub>(node), Variable {
  override fun canReadName(): Boolean = false

  /**
   * Unlike resolveGlobal and multiResolve, which return empty results, local resolution and its
   * type throw, so callers must not reach them.
   */
  override fun resolveLocal(): Collection<PhpNamedElement> = throw UnsupportedOperationException()

  override fun resolveLocalType(): PhpType = throw UnsupportedOperationException()

  override fun resolveGlobal(incompleteCode: Boolean): Collection<PhpNamedElement> = mutableListOf()

  override fun getImmediateNamespaceName(): String = ""

  override fun isAbsolute(): Boolean = false

  override fun isDeclarationGlobal(): Boolean = false

  override fun isDeclaration(): Boolean = false

  override fun isWriteAccess(global: Boolean): Boolean = false

  override fun multiResolve(incompleteCode: Boolean): Array<ResolveResult> = arrayOf()

  override fun getElement(): PsiElement = this

  /**
   * Anything asking this reference for its text range fails here, even though getElement returns
   * the element itself.
   */
  override fun getRangeInElement(): TextRange = throw UnsupportedOperationException()

  override fun resolve(): PsiElement? = null

  override fun getCanonicalText(): String = ""

  @Throws(IncorrectOperationException::class)
  override fun handleElementRename(newElementName: String): PsiElement = throw UnsupportedOperationException()

  @Throws(IncorrectOperationException::class)
  override fun bindToElement(element: PsiElement): PsiElement = throw UnsupportedOperationException()

  override fun isReferenceTo(element: PsiElement): Boolean = false

  override fun isSoft(): Boolean = false

  override fun isWriteAccess(): Boolean = false

  /**
   * This is the only element type the class reports; getElementType below throws and points
   * callers here.
   */
  override fun getIElementType(): IElementType = elementTypeImpl

  @Deprecated("Deprecated in StubBasedPsiElement")
  override fun getElementType(): IStubElementType<*, *> = throw UnsupportedOperationException("Use getIElementType() instead")
}

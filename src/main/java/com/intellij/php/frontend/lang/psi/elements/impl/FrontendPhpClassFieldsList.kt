/*
 * Groups the fields declared in one class member list and exposes them along with their modifier
 * list. The companion holds child-scanning helpers that FrontendPhpClass also uses to find
 * keywords and names after attributes. Subclasses reuse getPsiChildren with their own element
 * type, as the constants list does.
 */
package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.intellij.psi.PsiElement
import com.intellij.psi.stubs.IStubElementType
import com.intellij.psi.tree.TokenSet
import com.jetbrains.php.lang.parser.PhpElementTypes
import com.jetbrains.php.lang.parser.PhpStubElementTypes
import com.jetbrains.php.lang.psi.elements.Field
import com.jetbrains.php.lang.psi.elements.PhpAttribute
import com.jetbrains.php.lang.psi.elements.PhpClassFieldsList
import com.jetbrains.php.lang.psi.elements.PhpModifierList
import com.jetbrains.php.lang.psi.stubs.PhpClassFieldsListStub
import com.jetbrains.php.lang.psi.visitors.PhpElementVisitor
import java.util.function.Predicate

open class FrontendPhpClassFieldsList(node: ASTNode) : FrontendPhpPsiElement<PhpClassFieldsListStub>(node), PhpClassFieldsList {
  override fun getAttributes(): Collection<PhpAttribute> = mutableListOf()

  /**
   * Keeps one entry per matching child, in tree order, with null wherever the child's PSI is not a
   * Field; callers drop the nulls.
   */
  fun getPsiChildren(filter: TokenSet): List<Field?> = this.node.getChildren(filter).map { it.psi as? Field }

  override fun getIElementType() = elementTypeImpl

  override fun getFields(): List<Field> = getPsiChildren(TokenSet.create(PhpStubElementTypes.CLASS_FIELD)).filterNotNull()

  /**
   * Returns null when the first child past attributes, whitespace and comments is not a
   * PhpModifierList.
   */
  fun getModifierList() = getFirstChildNodeSkippingAttributes(this).psi as? PhpModifierList

  @Suppress("DeprecatedCallableAddReplaceWith")
  @Deprecated("Deprecated in StubBasedPsiElement")
  override fun getElementType(): IStubElementType<*, *> = throw UnsupportedOperationException("Use getIElementType() instead")

  override fun accept(phpElementVisitor: PhpElementVisitor) = phpElementVisitor.visitPhpClassFieldsList(this)

  companion object {
    private val WHITESPACE_OR_COMMENTS = TokenSet.orSet(TokenSet.WHITE_SPACE, PhpElementTypes.WHITESPACE_TOKENS, PhpElementTypes.tsCOMMENTS)

    fun getFirstChildNodeSkippingAttributes(element: PsiElement): ASTNode = getFirstNonWhitespaceChildSkippingCondition(element) {
      it.elementType === PhpElementTypes.ATTRIBUTES_LIST
    }

    fun getFirstNonWhitespaceChildSkippingCondition(element: PsiElement, condition: Predicate<ASTNode>): ASTNode = element.node.firstChildNode.let { first ->
      var child = first
      while (child != null && (condition.test(child) || WHITESPACE_OR_COMMENTS.contains(child.elementType))) {
        child = child.treeNext
      }
      child!!
    }
  }
}

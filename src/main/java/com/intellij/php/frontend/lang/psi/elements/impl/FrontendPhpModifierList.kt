/*
 * Represents a run of modifier keywords and answers each has-query by searching its direct
 * children. Visibility queries ignore keywords marked as write-only by a following set, while
 * final, abstract and static take the first child of their type.
 */
package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.intellij.psi.PsiElement
import com.intellij.psi.TokenType
import com.intellij.psi.tree.IElementType
import com.intellij.psi.tree.TokenSet
import com.jetbrains.php.lang.lexer.PhpTokenTypes
import com.jetbrains.php.lang.psi.BasicPhpPsiUtil
import com.jetbrains.php.lang.psi.elements.PhpModifierList
import com.jetbrains.php.lang.psi.elements.impl.PhpASTElementImpl
import com.jetbrains.php.lang.psi.visitors.PhpElementVisitor

class FrontendPhpModifierList(node: ASTNode?) : PhpASTElementImpl(node), PhpModifierList {
  override fun accept(phpElementVisitor: PhpElementVisitor) {
    phpElementVisitor.visitPhpModifierList(this)
  }

  override fun hasPublic() = getVisibilityModifier(PhpTokenTypes.kwPUBLIC) != null

  override fun hasProtected() = getVisibilityModifier(PhpTokenTypes.kwPROTECTED) != null

  override fun hasPrivate() = getVisibilityModifier(PhpTokenTypes.kwPRIVATE) != null

  /**
   * For "public private(set)", hasPublic is true and hasPrivate is false, because the only private
   * keyword is followed by "(" and set.
   */
  private fun getVisibilityModifier(kw: IElementType): ASTNode? = node.getChildren(TokenSet.create(kw))
    .firstOrNull { !isSetOperationModifier(it) }

  override fun hasFinal() = node.findChildByType(PhpTokenTypes.kwFINAL) != null

  override fun hasAbstract() = node.findChildByType(PhpTokenTypes.kwABSTRACT) != null

  override fun hasStatic() = node.findChildByType(PhpTokenTypes.kwSTATIC) != null

  override fun hasReadonly() = FrontendField.getReadonlyKeyword(this) != null

  override fun toString() = FrontendPhpPsiElement.toStringWithValue(this, text)

  companion object {
    fun isSetOperationModifier(modifier: PsiElement?) = modifier != null && isSetOperationModifier(modifier.node)

    // A visibility keyword followed (past whitespace and parentheses) by "set" restricts only write access
    fun isSetOperationModifier(node: ASTNode?): Boolean {
      if (!BasicPhpPsiUtil.isOfType(node, PhpTokenTypes.tsVISIBILITY_MODIFIERS)) return false

      var sibling = node!!.treeNext
      while (sibling != null) {
        // Parentheses are skipped along with whitespace, so "private(set)" and "private (set)"
        // both reach the set keyword; any other token ends the scan.
        if (!BasicPhpPsiUtil.isOfType(sibling, TokenType.WHITE_SPACE, PhpTokenTypes.chRPAREN, PhpTokenTypes.chLPAREN)) break
        sibling = sibling.treeNext
      }

      // A null sibling means the keyword ends the list, so the result is false.
      return sibling?.elementType === PhpTokenTypes.kwSET
    }
  }
}

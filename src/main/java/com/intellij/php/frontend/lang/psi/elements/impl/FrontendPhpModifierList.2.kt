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

/**
 * Reads modifiers directly from the child tokens of this node, so each query reflects the current
 * tree text.
 */
class FrontendPhpModifierList(node: ASTNode?) : PhpASTElementImpl(node), PhpModifierList {
  override fun accept(phpElementVisitor: PhpElementVisitor) = phpElementVisitor.visitPhpModifierList(this)


  override fun hasPublic(): Boolean = getVisibilityModifier(PhpTokenTypes.kwPUBLIC) != null

  override fun hasProtected(): Boolean = getVisibilityModifier(PhpTokenTypes.kwPROTECTED) != null

  override fun hasPrivate(): Boolean = getVisibilityModifier(PhpTokenTypes.kwPRIVATE) != null

  // Only the plain visibility keyword counts, not one that belongs to a set-visibility clause
  private fun getVisibilityModifier(kw: IElementType): ASTNode? =
    node.getChildren(TokenSet.create(kw)).firstOrNull { !isSetOperationModifier(it) }

  override fun hasFinal(): Boolean {
    return node.findChildByType(PhpTokenTypes.kwFINAL) != null
  }

  override fun hasAbstract(): Boolean {
    return node.findChildByType(PhpTokenTypes.kwABSTRACT) != null
  }

  override fun hasStatic(): Boolean {
    return node.findChildByType(PhpTokenTypes.kwSTATIC) != null
  }

  override fun hasReadonly(): Boolean = FrontendField.getReadonlyKeyword(this) != null

  override fun toString(): String {
    return FrontendPhpPsiElement.toStringWithValue(this, this.getText())
  }

  companion object {
    /**
     * A null element is never a set-operation modifier.
     */
    fun isSetOperationModifier(modifier: PsiElement?): Boolean {
      return modifier != null && isSetOperationModifier(modifier.node)
    }

    /**
     * True when a visibility keyword is followed, after whitespace and parentheses, by the set
     * keyword. In "protected(set)" the tokens are protected, "(" and set, so this returns true.
     */
    fun isSetOperationModifier(node: ASTNode?): Boolean {
      if (!BasicPhpPsiUtil.isOfType(node, PhpTokenTypes.tsVISIBILITY_MODIFIERS)) {
        return false
      }
      var next: ASTNode? = node!!.treeNext
      while (next != null && BasicPhpPsiUtil.isOfType(next, TokenType.WHITE_SPACE, PhpTokenTypes.chRPAREN, PhpTokenTypes.chLPAREN)) {
        next = next.treeNext
      }
      return next != null && (next.elementType === PhpTokenTypes.kwSET)
    }
  }
}

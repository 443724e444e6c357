/*
 * Lets a constructor parameter that declares visibility act as a class Field. It derives
 * modifiers, readonly state and doc comments from the parameter's own tokens and its enclosing
 * class or function. Read and write visibility come from separate visibility tokens. A token that
 * FrontendPhpModifierList classifies as a set-operation modifier sets write access, and any other
 * token sets read access. getModifier combines both with fixed abstractness and state.
 */
package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.intellij.psi.PsiElement
import com.intellij.psi.impl.ResolveScopeManager
import com.intellij.psi.search.SearchScope
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocComment
import com.jetbrains.php.lang.lexer.PhpTokenTypes
import com.jetbrains.php.lang.psi.BasicPhpPsiUtil
import com.jetbrains.php.lang.psi.elements.Field
import com.jetbrains.php.lang.psi.elements.Function
import com.jetbrains.php.lang.psi.elements.ParameterList
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.jetbrains.php.lang.psi.elements.PhpClassFieldsList
import com.jetbrains.php.lang.psi.elements.PhpModifier

class FrontendPhpPromotedField(node: ASTNode) : FrontendParameter(node), Field {
  override fun isConstant(): Boolean = false

  override fun isReadonly(): Boolean {
    // A readonly class makes every promoted field readonly; otherwise the parameter's own readonly
    // keyword decides.
    val phpClass = containingClass
    if (phpClass != null && phpClass.isReadonly) {
      return true
    }

    return FrontendField.getReadonlyKeyword(this) != null
  }

  /**
   * A promoted field sits in a parameter list, not in a class fields list, so there is no parent
   * list.
   */
  override fun getParentList(): PhpClassFieldsList? = null

  override fun getContainingClass(): PhpClass? = BasicPhpPsiUtil.getParentOfClass(this, PhpClass::class.java)

  override fun getModifier(): PhpModifier {
    // Promoted fields are always treated as implemented, non-static instance members. Write access
    // may be null when no set-operation token is present.
    return PhpModifier.instance(
      promotedFieldAccess,
      getPromotedFieldSetAccess(),
      PhpModifier.Abstractness.IMPLEMENTED,
      PhpModifier.State.DYNAMIC
    )
  }

  override fun isPromotedField(): Boolean = true

  override fun getPromotedFieldAccess(): PhpModifier.Access {
    // The first visibility token that is not a set-operation modifier decides read access. When
    // there is no such token, access defaults to PUBLIC, so a parameter with only a set-operation
    // token reads as public.
    val visibilityToken = BasicPhpPsiUtil.getChildrenOfType<PsiElement>(
      this,
      PhpTokenTypes.tsVISIBILITY_MODIFIERS
    ).firstOrNull { !FrontendPhpModifierList.isSetOperationModifier(it) }
    if (BasicPhpPsiUtil.isOfType(visibilityToken, PhpTokenTypes.kwPRIVATE)) {
      return PhpModifier.Access.PRIVATE
    }
    if (BasicPhpPsiUtil.isOfType(visibilityToken, PhpTokenTypes.kwPROTECTED)) {
      return PhpModifier.Access.PROTECTED
    }
    return PhpModifier.Access.PUBLIC
  }

  /**
   * Unlike read access, write access has no default: it returns null unless a set-operation token
   * names private, protected or public.
   */
  private fun getPromotedFieldSetAccess(): PhpModifier.Access? {
    val visibilityToken = BasicPhpPsiUtil.getChildrenOfType<PsiElement>(
      this,
      PhpTokenTypes.tsVISIBILITY_MODIFIERS
    ).firstOrNull { FrontendPhpModifierList.isSetOperationModifier(it) }
    if (BasicPhpPsiUtil.isOfType(visibilityToken, PhpTokenTypes.kwPRIVATE)) {
      return PhpModifier.Access.PRIVATE
    }
    if (BasicPhpPsiUtil.isOfType(visibilityToken, PhpTokenTypes.kwPROTECTED)) {
      return PhpModifier.Access.PROTECTED
    }
    if (BasicPhpPsiUtil.isOfType(visibilityToken, PhpTokenTypes.kwPUBLIC)) {
      return PhpModifier.Access.PUBLIC
    }
    return null
  }


  override fun getUseScope(): SearchScope {
    return ResolveScopeManager.getElementUseScope(this)
  }

  override fun getDocComment(): PhpDocComment? {
    // Lookup order: the parameter's own doc comment, then the enclosing function's parameter list
    // comment when this is its first parameter, then the inherited lookup.
    val comment = BasicPhpPsiUtil.getDocCommentFor(this)
    if (comment != null) {
      return comment
    }
    val function =
      BasicPhpPsiUtil.getParentOfClass(this, true, Function::class.java)
    // return parent method phpdoc comment for the first parameter
    if (function != null && function.getParameter(0) == this) {
      // The parameter-list cast assumes a promoted field's parent is its ParameterList; with any
      // other parent the cast throws.
      val parameterList = this.getParent() as ParameterList?
      return BasicPhpPsiUtil.getDocCommentFor(parameterList!!)
    }
    return super.getDocComment()
  }
}

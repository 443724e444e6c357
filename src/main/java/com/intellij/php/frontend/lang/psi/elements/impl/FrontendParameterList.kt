/*
 * Represents a call's argument list as a PSI element and gives access to its arguments by position
 * or by name. An argument is any child that is not a comment, an error element, or the identifier
 * or colon that names a named argument. Lookup by index counts only composite children that pass
 * this filter. Lookup by name starts at each argument and walks backward past whitespace and
 * comments to find a colon and then an identifier. The combined lookup tries the name first and
 * falls back to the index, and references come from the registered providers.
 */
package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.intellij.psi.PsiComment
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiErrorElement
import com.intellij.psi.PsiReference
import com.intellij.psi.PsiWhiteSpace
import com.intellij.psi.impl.source.resolve.reference.ReferenceProvidersRegistry
import com.intellij.psi.impl.source.tree.CompositeElement
import com.jetbrains.php.lang.lexer.PhpTokenTypes
import com.jetbrains.php.lang.psi.BasicPhpPsiUtil
import com.jetbrains.php.lang.psi.elements.ParameterList
import com.jetbrains.php.lang.psi.elements.impl.PhpASTElementImpl
import com.jetbrains.php.lang.psi.visitors.PhpElementVisitor

import java.util.Optional

import org.jetbrains.annotations.ApiStatus

class FrontendParameterList constructor(node: ASTNode) : PhpASTElementImpl(node), ParameterList {

  companion object {
    val PSI_COMMENT_INSTANCEOF = { element: PsiElement? -> element is PsiComment }
    val PSI_ERROR_ELEMENT_INSTANCEOF = { element: PsiElement? -> element is PsiErrorElement }

    /**
     * NAME_NODE is declared below this lambda, but it is read only when the lambda runs, which is
     * after the companion has been initialised.
     */
    private val PARAMETER_CONDITION = { element: PsiElement? -> !PSI_COMMENT_INSTANCEOF(element) && !PSI_ERROR_ELEMENT_INSTANCEOF(element) && !NAME_NODE(element) }

    /** Name part of a named argument: the identifier or the colon after it. */
    private val NAME_NODE = { element: PsiElement? -> BasicPhpPsiUtil.isOfType(element, PhpTokenTypes.IDENTIFIER, PhpTokenTypes.opCOLON) }
    /**
     * Whitespace and comments may sit between the identifier, the colon and the value, so they are
     * skipped while walking backward.
     */
    private val SKIP_INSIDE_NAMED_ARGUMENT_PART = { element: PsiElement -> element is PsiWhiteSpace || element is PsiComment }

    /**
     * For `foo: $x`, the walk goes from `$x` back to `:`, then back to `foo`. If either token is
     * missing, as in a positional argument, the result is null.
     */
    fun getNameIdentifier(argument: PsiElement?): PsiElement? {
      if (argument == null) return null
      val colon = BasicPhpPsiUtil.getPrevSiblingByCondition(argument) { element -> !SKIP_INSIDE_NAMED_ARGUMENT_PART(element) }
      if (!BasicPhpPsiUtil.isOfType(colon, PhpTokenTypes.opCOLON)) return null
      val identifier = BasicPhpPsiUtil.getPrevSiblingByCondition(colon) { element -> !SKIP_INSIDE_NAMED_ARGUMENT_PART(element) }
      return if (BasicPhpPsiUtil.isOfType(identifier, PhpTokenTypes.IDENTIFIER)) identifier else null
    }
  }

  override fun getParameters(): Array<PsiElement> {
    return BasicPhpPsiUtil.getChildren(this) { element: PsiElement -> PARAMETER_CONDITION(element) }.toTypedArray()
  }

  override fun getParameter(index: Int): PsiElement? {
    // A negative index always yields null.
    if (index < 0) {
      return null
    }

    var cur = BasicPhpPsiUtil.getChildByCondition(this) { element: PsiElement? -> PARAMETER_CONDITION(element) }
    var counter = 0
    while (cur != null) {
      // Because of short-circuiting, the counter only advances for composite children that pass
      // the filter, so comma and whitespace leaves are not counted. In `f(a, b: 2)`, index 0 gives
      // `a` and index 1 gives `2`.
      if (cur.getNode() is CompositeElement && PARAMETER_CONDITION(cur) && counter++ == index) {
        return cur
      }
      cur = cur.nextSibling
    }
    return null
  }

  fun getParameter(name: String): PsiElement? {
    return BasicPhpPsiUtil.getChildByCondition(this) { element: PsiElement ->
      val identifier = getNameIdentifier(element)
      // The name is matched without regard to case, so "Foo" finds `foo: 1`. The first matching
      // child is returned.
      PARAMETER_CONDITION(element) && identifier != null && name.equals(identifier.getText(), true)
    }
  }

  @ApiStatus.Internal
  override fun getParameter(name: String, index: Int): PsiElement? {
    // A matching named argument takes priority, and the positional lookup is used only when no
    // name matches.
    return Optional.ofNullable(getParameter(name)).orElse(getParameter(index))
  }

  override fun accept(phpElementVisitor: PhpElementVisitor) {
    phpElementVisitor.visitPhpParameterList(this)
  }

  override fun getReferences(): Array<PsiReference> {
    // The references come from the reference providers registered for this element.
    return ReferenceProvidersRegistry.getReferencesFromProviders(this)
  }

}

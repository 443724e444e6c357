/*
 * Gives PHP PSI elements that are backed by a stub or AST node a shared base, reporting the PHP
 * language and mapping completion copies back to their original element. Visitors of the PHP kind
 * are sent to a protected overload that subclasses override with their own visit method, and all
 * other visitors go to the platform base. Child and sibling navigation, and getChildren, skip leaf
 * tokens such as whitespace and keep only composite nodes, through static helpers that other
 * element classes can reuse.
 */
package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.codeInsight.completion.CompletionUtil
import com.intellij.extapi.psi.StubBasedPsiElementBase
import com.intellij.lang.ASTNode
import com.intellij.lang.Language
import com.intellij.openapi.util.text.StringUtil
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiElementVisitor
import com.intellij.psi.impl.source.tree.CompositeElement
import com.intellij.psi.stubs.StubElement
import com.jetbrains.php.lang.PhpFileType
import com.jetbrains.php.lang.psi.elements.PhpPsiElement
import com.jetbrains.php.lang.psi.visitors.PhpElementVisitor

/**
 * The stub type T is passed through to StubBasedPsiElementBase, and the class stays open so
 * specific PHP elements can extend it.
 */
open class FrontendPhpPsiElement<T : StubElement<*>>(node: ASTNode) : StubBasedPsiElementBase<T>(node), PhpPsiElement {
  @Suppress("UNCHECKED_CAST")
  override fun getOriginalElement(): FrontendPhpPsiElement<T>? {
    // CompletionUtil maps an element in a completion copy of the file back to the element in the
    // real file.
    return CompletionUtil.getOriginalElement(this) as FrontendPhpPsiElement<T>?
  }

  override fun toString(): String {
    return javaClass.getSimpleName()
  }

  override fun getLanguage(): Language {
    return PhpFileType.INSTANCE.getLanguage()
  }

  /**
   * Kotlin picks the protected overload here because the smart cast gives visitor the static type
   * PhpElementVisitor.
   */
  override fun accept(visitor: PsiElementVisitor) {
    if (visitor is PhpElementVisitor) {
      this.accept(visitor)
    }
    else {
      super.accept(visitor)
    }
  }

  /**
   * Subclasses override this to call their own visit method, as FrontendStringLiteralExpression
   * does with visitPhpStringLiteralExpression.
   */
  protected open fun accept(phpElementVisitor: PhpElementVisitor) {
    phpElementVisitor.visitPhpElement(this)
  }

  override fun getFirstPsiChild(): PhpPsiElement? {
    return findNextPhpPsiElement(this.getFirstChild())
  }

  override fun getNextPsiSibling(): PhpPsiElement? {
    return findNextPhpPsiElement(this.getNextSibling())
  }

  override fun getPrevPsiSibling(): PhpPsiElement? {
    return findPrevPhpPsiElement(this.getPrevSibling())
  }

  override fun getChildren(): Array<PsiElement> {
    return Companion.getChildren(this)
  }

  companion object {
    @JvmStatic
    fun toStringWithValue(element: PsiElement, value: String?): String {
      // A null or empty value prints as %EMPTY%, and escaped text longer than 25 characters is cut
      // with an ellipsis, so "abc" on a StringLiteral class gives "StringLiteral: abc".
      return element.javaClass.simpleName + ": " + StringUtil.first(StringUtil.escapeStringCharacters(StringUtil.defaultIfEmpty(value, "%EMPTY%")), 25, true)
    }

    fun findNextPhpPsiElement(element: PsiElement?): PhpPsiElement? {
      var element = element
      while (element != null) {
        if (element.getNode() is CompositeElement) {
          // The search stops at the first composite node, so it returns null if that node is not a
          // PhpPsiElement, even when a later sibling is one.
          return element as? PhpPsiElement
        }
        element = element.getNextSibling()
      }
      return null
    }

    fun findPrevPhpPsiElement(element: PsiElement?): PhpPsiElement? {
      var element = element
      while (element != null) {
        if (element.getNode() is CompositeElement) {
          return element as? PhpPsiElement
        }
        element = element.getPrevSibling()
      }
      return null
    }

    fun getChildren(element: PsiElement): Array<PsiElement> {
      // An element with no children returns the shared empty array without allocating a list.
      var psiChild: PsiElement? = element.getFirstChild() ?: return StubBasedPsiElementBase.EMPTY_ARRAY
      val result: ArrayList<PsiElement> = ArrayList<PsiElement>()
      while (psiChild != null) {
        if (psiChild.getNode() is CompositeElement) {
          result.add(psiChild)
        }
        psiChild = psiChild.getNextSibling()
      }
      return result.toTypedArray<PsiElement>()
    }
  }
}

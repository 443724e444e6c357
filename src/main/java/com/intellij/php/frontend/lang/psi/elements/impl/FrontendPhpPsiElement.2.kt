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
 * Base for PHP PSI elements backed by stubs. It reports the PHP language and routes PHP visitors
 * to a typed accept overload.
 */
open class FrontendPhpPsiElement<T : StubElement<out PsiElement>>(node: ASTNode) : StubBasedPsiElementBase<T>(node), PhpPsiElement {
  companion object {
    @JvmStatic
    fun toStringWithValue(element: PsiElement, value: String?): String {
      // A null or empty value prints as "%EMPTY%". The value is escaped before it is cut, so
      // "a\nb" shows as a\nb with a literal backslash. A 30-character value keeps 25 characters
      // and gets an ellipsis.
      var value = StringUtil.defaultIfEmpty(value, "%EMPTY%")
      value = StringUtil.first(StringUtil.escapeStringCharacters(value), 25, true)

      return element.javaClass.getSimpleName() + ": " + value
    }

    // The first composite sibling decides the result; it is returned only if it is a PHP element.
    fun findNextPhpPsiElement(element: PsiElement?): PhpPsiElement? {
      var element = element
      while (element != null) {
        val node = element.node

        if (node is CompositeElement) {
          return element as? PhpPsiElement
        }

        element = element.nextSibling
      }

      return null
    }

    /**
     * Mirror of findNextPhpPsiElement, walking backwards. The nearest composite sibling decides
     * the result.
     */
    fun findPrevPhpPsiElement(element: PsiElement?): PhpPsiElement? {
      var element = element
      while (element != null) {
        val node = element.node

        if (node is CompositeElement) {
          return element as? PhpPsiElement
        }

        element = element.prevSibling
      }

      return null
    }

    /**
     * Only composite children are kept and leaf tokens are skipped. No children gives the shared
     * empty array.
     */
    fun getChildren(element: PsiElement): Array<PsiElement> {
      var child = element.firstChild
      if (child == null) {
        return PsiElement.EMPTY_ARRAY
      }

      val result: MutableList<PsiElement> = ArrayList<PsiElement>()
      while (child != null) {
        val node = child.node

        if (node is CompositeElement) {
          result.add(child)
        }

        child = child.nextSibling
      }

      return result.toTypedArray()
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun getOriginalElement(): FrontendPhpPsiElement<T>? {
    // The cast assumes the original element has this same class. The result may be null.
    return CompletionUtil.getOriginalElement<PsiElement>(this) as FrontendPhpPsiElement<T>?
  }

  override fun toString(): String {
    return this.javaClass.getSimpleName()
  }

  /**
   * Always PHP, whatever language the node's type carries.
   */
  override fun getLanguage(): Language {
    return PhpFileType.INSTANCE.getLanguage()
  }

  override fun accept(visitor: PsiElementVisitor) {
    // PHP visitors go to the typed overload, so subclasses override that overload for their own
    // callback. Other visitors get the default behaviour.
    if (visitor is PhpElementVisitor) {
      accept(visitor)
    } else {
      super.accept(visitor)
    }
  }

  protected open fun accept(visitor: PhpElementVisitor) {
    visitor.visitPhpElement(this)
  }

  /**
   * If the first composite child is not a PHP element, the result is null even when a later child
   * is one.
   */
  override fun getFirstPsiChild(): PhpPsiElement? {
    return findNextPhpPsiElement(getFirstChild())
  }

  override fun getNextPsiSibling(): PhpPsiElement? {
    return findNextPhpPsiElement(getNextSibling())
  }

  override fun getPrevPsiSibling(): PhpPsiElement? {
    return findPrevPhpPsiElement(getPrevSibling())
  }

  override fun getChildren(): Array<PsiElement> {
    return getChildren(this)
  }
}

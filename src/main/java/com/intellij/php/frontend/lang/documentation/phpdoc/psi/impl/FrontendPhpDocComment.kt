/*
 * Frontend PSI element for a PHPDoc comment that answers only a reduced set of PhpDocComment
 * queries. Tag lookups walk the comment's direct children, pass each through a predicate and
 * collect the matches; this is how @var and @type tags are found. Most other tag accessors return
 * fixed empty results. getOwner steps forward to the next PHP element, narrows group declarations
 * to their first member, and then tries to unwrap a closure reached through assignments, returns
 * or parameter lists.
 */
package com.intellij.php.frontend.lang.documentation.phpdoc.psi.impl

import com.intellij.lang.ASTNode
import com.intellij.openapi.progress.ProgressManager
import com.intellij.openapi.util.text.StringUtil
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpPsiElement
import com.intellij.psi.PsiElement
import com.intellij.psi.stubs.IStubElementType
import com.intellij.psi.tree.IElementType
import com.intellij.util.containers.ContainerUtil
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocComment
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocMethod
import com.jetbrains.php.lang.documentation.phpdoc.psi.stubs.PhpDocCommentStub
import com.jetbrains.php.lang.documentation.phpdoc.psi.tags.PhpDocLinkTag
import com.jetbrains.php.lang.documentation.phpdoc.psi.tags.PhpDocParamTag
import com.jetbrains.php.lang.documentation.phpdoc.psi.tags.PhpDocPropertyTag
import com.jetbrains.php.lang.documentation.phpdoc.psi.tags.PhpDocReturnTag
import com.jetbrains.php.lang.documentation.phpdoc.psi.tags.PhpDocTag
import com.jetbrains.php.lang.parser.PhpElementTypes
import com.jetbrains.php.lang.parser.PhpStubElementTypes
import com.jetbrains.php.lang.psi.BasicPhpPsiUtil
import com.jetbrains.php.lang.psi.elements.AssignmentExpression
import com.jetbrains.php.lang.psi.elements.Function
import com.jetbrains.php.lang.psi.elements.ParameterList
import com.jetbrains.php.lang.psi.elements.PhpAttributesList
import com.jetbrains.php.lang.psi.elements.PhpNamedElement
import com.jetbrains.php.lang.psi.elements.PhpPsiElement
import com.jetbrains.php.lang.psi.elements.PhpReturn
import com.jetbrains.php.lang.psi.elements.Statement
import com.jetbrains.php.lang.psi.resolve.types.PhpType
import java.util.function.Consumer
import java.util.function.Predicate

class FrontendPhpDocComment(node: ASTNode) : FrontendPhpPsiElement<PhpDocCommentStub>(node), PhpDocComment {
  /**
   * Collects the direct-child tags that are instances of aClass and have a non-empty name, in
   * document order. The unchecked cast holds because the predicate has already checked isInstance.
   */
  @Suppress("UNCHECKED_CAST")
  fun <T : PhpDocTag> getDocTagByClass(aClass: Class<T>): List<T> {
    val tags = mutableListOf<T>()

    processTagElementsByPredicate(this,
      Consumer<PhpDocTag?> { docTag -> tags.add(docTag as T) },
      Predicate { docTag -> aClass.isInstance(docTag) && StringUtil.isNotEmpty(docTag!!.name) })

    return tags
  }

  override fun getParamTags(): List<PhpDocParamTag> = emptyList()
  fun getVarTags(): Collection<PhpDocParamTag> = getDocTagByClass(PhpDocParamTag::class.java).filter { isVarTag(it) }
  override fun getVarTag(): PhpDocParamTag? = ContainerUtil.getOnlyItem(getVarTags())
  override fun getPropertyTags(): List<PhpDocPropertyTag> = emptyList()
  override fun getLinkTags(): Array<PhpDocLinkTag> = emptyArray()
  override fun getMethods(): Array<PhpDocMethod> = emptyArray()
  override fun getTagElementsByName(tagName: String?): Array<PhpDocTag> = emptyArray()
  override fun getExceptionClasses(): Array<PhpType> = emptyArray()
  override fun getParamTagByName(name: String?): PhpDocParamTag? = null
  /**
   * getTagElementsByName here always returns an empty array, so this always yields null.
   */
  override fun getReturnTag(): PhpDocReturnTag? = getTagElementsByName(RETURN_TAG).firstOrNull() as PhpDocReturnTag?
  override fun hasInheritDocTag(): Boolean = false

  /**
   * Goes through getIElementType rather than the stub-typed getElementType, which throws.
   */
  override fun getTokenType(): IElementType = iElementType

  @Deprecated("Deprecated in StubBasedPsiElement")
  override fun getElementType(): IStubElementType<*, *> {
    throw UnsupportedOperationException("Use getIElementType() instead")
  }

  override fun getIElementType(): IElementType {
    return getElementTypeImpl()
  }

  /**
   * Without a following sibling the comment has nothing to document, so there is no owner.
   */
  override fun getOwner(): PsiElement? {
    if (nextPsiSibling == null) return null
    // The search starts from the next PHP PSI element found from the following sibling, and a null
    // result ends it.
    var owner: PsiElement? = BasicPhpPsiUtil.findNextPhpPsiElement(nextPsiSibling) ?: return null
    when (owner!!.node.elementType) {
      PhpElementTypes.CLASS_FIELDS -> {
        //Stubs says that php doc is for field group. But we know what field element is first in group.
        owner = BasicPhpPsiUtil.getChildOfType(owner, PhpStubElementTypes.CLASS_FIELD)
        //can't be null because PhpStubElementTypes.CLASS_FIELDS contains only CLASS_FIELD
      }
      PhpElementTypes.CLASS_CONSTANTS -> {
        //Stubs say that php doc is for constant group. But we know what field element is first in group.
        owner = BasicPhpPsiUtil.getChildOfType(owner, PhpStubElementTypes.CLASS_CONST)
        //can't be null because PhpStubElementTypes.CLASS_CONSTANTS contains only CLASS_CONST
      }
      PhpElementTypes.CONSTANTS -> {
        //Stubs say that php doc is for global group. Brut-force solution, attach doc only to first const.
        owner = BasicPhpPsiUtil.getChildOfType(owner, PhpStubElementTypes.CONST)
        //can't be null because PhpElementTypes.CONSTANTS contains only CONST
      }
      else -> {
        // Only the first parameter is inspected. The owner becomes that closure node's first PSI
        // child, which tryGetOwnerForClosure may unwrap further.
        if (owner is ParameterList) {
          val first = owner.getParameter(0)
          if (first is PhpPsiElement && BasicPhpPsiUtil.isOfType(first, PhpElementTypes.CLOSURE)) {
            //multiline closures has phpdoc inside signature.
            owner = first.firstPsiChild
          }
        } else if (PhpElementTypes.ANY_GROUP_STATEMENT.contains(owner.node.elementType)) {
          // A group statement sitting directly in a namespace is replaced by its first child, so
          // the doc attaches to the leading element rather than to the group.
          val parent = owner.getParent()
          if (BasicPhpPsiUtil.isOfType(parent, PhpStubElementTypes.NAMESPACE)) {
            owner = owner.firstChild
          }
        } else if (owner !is PhpNamedElement) {
          // The backwards search starts from the comment itself, not from owner.
          val prevAttribute = BasicPhpPsiUtil.getPrevSiblingByCondition(this) {
            it is PhpAttributesList
          }
          // The name parent here resolves to this comment's own parent, not to the local from the
          // namespace branch, so the owner becomes the element that encloses both the comment and
          // the attribute list.
          if (prevAttribute != null) {
            //Stubs say that php doc is for attribute, but we will treat is as doc for attribGroup
            owner = parent //can't be null because of isPhpAttributesList check
          }
        }
      }
    }
    // A closure found by unwrapping wins; when none is found, the narrowed owner stands.
    return tryGetOwnerForClosure(owner) ?: owner
  }

  companion object {
    const val VAR_TAG: String = "@var"
    const val TYPE_TAG: String = "@type"
    const val RETURN_TAG: String = "@return"

    /**
     * Only direct children are scanned, so tags nested deeper in the comment are never returned by
     * any lookup built on this.
     */
    private fun getDocTagsFromAST(comment: PhpDocComment): List<PhpDocTag> {
      val res: MutableList<PhpDocTag> = ArrayList()
      var child = comment.firstChild
      while (child != null) {
        if (child is PhpDocTag) {
          res.add(child)
        }
        child = child.getNextSibling()
      }
      return res
    }

    /**
     * The comparison is exact and case-sensitive, and it includes the leading @.
     */
    fun isVarTag(paramTag: PhpDocParamTag): Boolean {
      val name = paramTag.name
      return VAR_TAG == name || TYPE_TAG == name
    }

    fun processTagElementsByPredicate(
      comment: PhpDocComment,
      consumer: Consumer<in PhpDocTag?>,
      predicate: Predicate<in PhpDocTag?>
    ) {
      for (tag in getDocTagsFromAST(comment)) {
        // Checking for cancellation per tag lets processing of a long comment stop as soon as the
        // surrounding operation is cancelled.
        ProgressManager.checkCanceled()
        if (predicate.test(tag)) {
          consumer.accept(tag)
        }
      }
    }

    /**
     * Recurses through statement first children, assignment values, return arguments and first
     * parameters until it reaches a CLOSURE node that contains a closure Function. For example,
     * for `$f = function() {};` the path is statement, then assignment, then its value, then the
     * Function. Any other shape gives null.
     */
    private fun tryGetOwnerForClosure(owner: PsiElement?): PsiElement? {
      if (BasicPhpPsiUtil.isOfType(owner, PhpElementTypes.CLOSURE)) {
        val closure = BasicPhpPsiUtil.getChildOfClass(owner, Function::class.java)
        if (closure != null && closure.isClosure) {
          return closure
        }
      }

      // A statement is looked through to its first child, such as the assignment inside an
      // expression statement.
      val closureParentDocHolder = if (owner is Statement) owner.firstChild else owner

      if (closureParentDocHolder is AssignmentExpression) {
        return tryGetOwnerForClosure(closureParentDocHolder.value)
      } else if (closureParentDocHolder is PhpReturn) {
        return tryGetOwnerForClosure(closureParentDocHolder.argument)
      } else if (closureParentDocHolder is ParameterList) {
        return tryGetOwnerForClosure(closureParentDocHolder.getParameter(0))
      }

      return null
    }
  }
}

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
  @Suppress("UNCHECKED_CAST")
  fun <T : PhpDocTag> getDocTagByClass(aClass: Class<T>): List<T> {
    val tags = ArrayList<T>()
    processTagElementsByPredicate(
      this,
      Consumer { tags.add(it as T) },
      Predicate { aClass.isInstance(it) && StringUtil.isNotEmpty(it.name) },
    )
    return tags
  }

  override fun getVarTag(): PhpDocParamTag? =
    ContainerUtil.getOnlyItem(getVarTags())

  fun getVarTags(): Collection<PhpDocParamTag> =
    getDocTagByClass(PhpDocParamTag::class.java).filter(Companion::isVarTag)

  override fun getReturnTag(): PhpDocReturnTag? =
    getTagElementsByName(RETURN_TAG).firstOrNull() as PhpDocReturnTag?

  override fun getParamTagByName(name: String?): PhpDocParamTag? = null
  override fun getParamTags(): List<PhpDocParamTag> = emptyList()
  override fun getPropertyTags(): List<PhpDocPropertyTag> = emptyList()
  override fun getLinkTags(): Array<PhpDocLinkTag> = emptyArray()
  override fun getMethods(): Array<PhpDocMethod> = emptyArray()
  override fun getTagElementsByName(tagName: String?): Array<PhpDocTag> = emptyArray()
  override fun getExceptionClasses(): Array<PhpType> = emptyArray()
  override fun hasInheritDocTag(): Boolean = false

  override fun getOwner(): PsiElement? {
    // The owner is the first PHP element after the comment's next sibling. Returns null when
    // nothing follows the comment.
    var owner: PsiElement? = nextPsiSibling?.let { BasicPhpPsiUtil.findNextPhpPsiElement(it) } ?: return null
    when (val elementType = owner!!.node.elementType) {
      // For a field, constant or const group, the first declared member is the documented element.
      PhpElementTypes.CLASS_FIELDS -> owner = BasicPhpPsiUtil.getChildOfType(owner, PhpStubElementTypes.CLASS_FIELD)
      PhpElementTypes.CLASS_CONSTANTS -> owner = BasicPhpPsiUtil.getChildOfType(owner, PhpStubElementTypes.CLASS_CONST)
      PhpElementTypes.CONSTANTS -> owner = BasicPhpPsiUtil.getChildOfType(owner, PhpStubElementTypes.CONST)
      else -> {
        // A closure passed as the first argument is the documented element
        if (owner is ParameterList) {
          // Only the first argument is checked, so a closure in a later position is not the owner.
          val firstParameter = (owner as ParameterList).getParameter(0)
          if (firstParameter is PhpPsiElement && BasicPhpPsiUtil.isOfType(firstParameter, PhpElementTypes.CLOSURE)) {
            owner = firstParameter.firstPsiChild
          }
        }
        else if (PhpElementTypes.ANY_GROUP_STATEMENT.contains(elementType)) {
          val ownerParent = owner.parent
          // A group statement directly inside a namespace is unwrapped to its first child.
          if (BasicPhpPsiUtil.isOfType(ownerParent, PhpStubElementTypes.NAMESPACE)) {
            owner = owner.firstChild
          }
        } else if (
          owner !is PhpNamedElement &&
          BasicPhpPsiUtil.getPrevSiblingByCondition(this) { (it is PhpAttributesList) } != null
        ) {
          // When attributes come before the comment and the next element is unnamed, the element
          // holding both is the owner.
          owner = this.parent
        }
      }
    }
    // A closure found inside the owner takes precedence; otherwise the owner found above is kept.
    return tryGetOwnerForClosure(owner) ?: owner
  }

  override fun getTokenType(): IElementType = getIElementType()

  override fun getIElementType(): IElementType = elementTypeImpl

  @Deprecated(message = "Deprecated in StubBasedPsiElement")
  override fun getElementType(): IStubElementType<*, *> =
    throw UnsupportedOperationException("Use getIElementType() instead")

  companion object {
    const val VAR_TAG: String = "@var"
    const val TYPE_TAG: String = "@type"

    const val RETURN_TAG: String = "@return"

    // Only direct children are collected, so tags nested deeper are not found.
    private fun getDocTagsFromAST(comment: PhpDocComment): List<PhpDocTag> {
      val res = ArrayList<PhpDocTag>()
      var child: PsiElement? = comment.firstChild
      while (child != null) {
        if (child is PhpDocTag) {
          res.add(child)
        }
        child = child.nextSibling
      }
      return res
    }

    fun isVarTag(paramTag: PhpDocParamTag): Boolean =
      VAR_TAG == paramTag.name || TYPE_TAG == paramTag.name

    fun processTagElementsByPredicate(
      comment: PhpDocComment, consumer: Consumer<in PhpDocTag>, predicate: Predicate<in PhpDocTag>,
    ) {
      for (tag in getDocTagsFromAST(comment)) {
        // Checking for cancellation on each tag lets long comments be abandoned mid-scan.
        ProgressManager.checkCanceled()
        if (predicate.test(tag)) {
          consumer.accept(tag)
        }
      }
    }

    private fun tryGetOwnerForClosure(owner: PsiElement?): PsiElement? {
      if (BasicPhpPsiUtil.isOfType(owner, PhpElementTypes.CLOSURE)) {
        val function: Function? = BasicPhpPsiUtil.getChildOfClass(owner, Function::class.java)
        if (function != null && function.isClosure()) return function
      }

      // For a statement, only its first child is examined. `$f = function(){}` yields the
      // assignment, and `return function(){}` yields the return.
      val closureParentDocHolder: PsiElement? = if (owner is Statement) owner.getFirstChild() else owner
      if (closureParentDocHolder is AssignmentExpression) {
        return tryGetOwnerForClosure(closureParentDocHolder.value)
      } else if (closureParentDocHolder is PhpReturn) {
        return tryGetOwnerForClosure(closureParentDocHolder.argument)
      } else if (closureParentDocHolder is ParameterList) {
        // Only the first argument of a call is followed.
        return tryGetOwnerForClosure(closureParentDocHolder.getParameter(0))
      }
      // Null tells the caller to keep the original owner.
      return null
    }
  }
}

/*
 * Represents a PHP class field as a PSI element built on an AST node. Its default value and type
 * declaration come from the surrounding tree: the value is read only when an assignment token is
 * present, and the type comes from a preceding PhpFieldType sibling. Several members return fixed
 * answers instead of inspecting the tree: the field is never constant, readonly or a write access,
 * and it has no containing class and no attributes. The companion helpers find a readonly keyword
 * among an element's direct child nodes.
 */
package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.intellij.psi.PsiElement
import com.intellij.psi.stubs.IStubElementType
import com.intellij.psi.tree.IElementType
import com.jetbrains.php.lang.lexer.PhpTokenTypes
import com.jetbrains.php.lang.psi.BasicPhpPsiUtil
import com.jetbrains.php.lang.psi.elements.Field
import com.jetbrains.php.lang.psi.elements.ParameterList
import com.jetbrains.php.lang.psi.elements.PhpAttribute
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.jetbrains.php.lang.psi.elements.PhpClassFieldsList
import com.jetbrains.php.lang.psi.elements.PhpFieldType
import com.jetbrains.php.lang.psi.elements.PhpModifier
import com.jetbrains.php.lang.psi.elements.PhpTypeDeclaration
import com.jetbrains.php.lang.psi.stubs.PhpFieldStub
import com.jetbrains.php.lang.psi.stubs.PhpStubBasedPsiElement
import java.util.Arrays

open class FrontendField : FrontendPhpNamedElement<PhpFieldStub>, Field, PhpStubBasedPsiElement<PhpFieldStub> {

  override fun isConstant(): Boolean {
    return false
  }

  override fun isReadonly(): Boolean {
    return false
  }

  override fun getDefaultValue(): PsiElement? {
    // A default value exists only if an opASGN token is a direct child node. For example, `$a = 1`
    // gives the first PSI child, while a bare `$a` gives null.
    return if (getNode().findChildByType(PhpTokenTypes.opASGN) == null) {
      null
    }
    else firstPsiChild
  }

  override fun getIElementType(): IElementType {
    return elementTypeImpl
  }

  @Deprecated("Deprecated in Java")
  override fun getElementType(): IStubElementType<*, *> {
    throw UnsupportedOperationException()
  }

  override fun getDefaultValuePresentation(): String? {
    return ""
  }

  override fun getParentList(): PhpClassFieldsList? {
    // The parent is copied into a local so that the `is` check can smart-cast it.
    val parent = parent
    return if (parent is PhpClassFieldsList) parent else null
  }

  override fun getContainingClass(): PhpClass? {
    return null
  }

  override fun getAttributes(): Collection<PhpAttribute> {
    // Each call returns a new, empty list.
    return ArrayList()
  }

  override fun getModifier(): PhpModifier {
    return PhpModifier.PUBLIC_FINAL_DYNAMIC
  }

  override fun getTypeDeclaration(): PhpTypeDeclaration? {
    // Walks back over previous siblings until the first PhpFieldType. The result is null when no
    // such sibling exists.
    return BasicPhpPsiUtil.getPrevSiblingByCondition(this) { element: PsiElement -> element is PhpFieldType } as PhpTypeDeclaration?
  }

  constructor(node: ASTNode) : super(node) {}

  override fun isWriteAccess(): Boolean {
    return false
  }

  companion object {
    @JvmStatic
    fun getReadonlyKeyword(element: PsiElement?): PsiElement? {
      // A null element gives null, not an exception.
      if (element == null) {
        return null
      }
      // getChildren(null) applies no type filter, so every direct child node is checked in order
      // and the first readonly keyword wins.
      val readonlyNode = Arrays.stream(element.getNode().getChildren(null))
        .filter { node: ASTNode -> isReadonlyKeyword(node) }
        .findFirst()
        .orElse(null)
      return if (null == readonlyNode) null else readonlyNode.getPsi()
    }

    @JvmStatic
    fun isReadonlyKeyword(node: ASTNode): Boolean {
      // The text is compared without regard to case, so "READONLY" also matches. An identifier
      // whose PSI is null, or whose parent is a ParameterList, is rejected, so an argument spelled
      // readonly is not taken as the keyword.
      return if (BasicPhpPsiUtil.isOfType(node, PhpTokenTypes.IDENTIFIER) && "readonly".equals(node.getText(), true)) {
        val psi = node.getPsi()
        psi != null && psi.getParent() !is ParameterList
      }
      else false
    }
  }
}

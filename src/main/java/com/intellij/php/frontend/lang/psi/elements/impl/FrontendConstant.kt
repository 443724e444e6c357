/*
 * Represents a PHP constant declaration as a PSI element built on an AST node, and gives its
 * value, doc comment and element type. The doc comment is looked up through the enclosing
 * constants statement rather than on the constant itself. The element type comes from
 * getIElementType, since the stub accessor always throws. The constant always reports itself as
 * case sensitive and as a write access.
 */
package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.intellij.psi.PsiElement
import com.intellij.psi.stubs.IStubElementType
import com.intellij.psi.tree.IElementType
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocComment
import com.jetbrains.php.lang.parser.PhpElementTypes
import com.jetbrains.php.lang.psi.BasicPhpPsiUtil
import com.jetbrains.php.lang.psi.elements.Constant
import com.jetbrains.php.lang.psi.elements.GroupStatement
import com.jetbrains.php.lang.psi.elements.PhpPsiElement
import com.jetbrains.php.lang.psi.stubs.PhpConstantStub
import com.jetbrains.php.lang.psi.visitors.PhpElementVisitor

class FrontendConstant : FrontendPhpNamedElement<PhpConstantStub>, Constant {

  override fun getValue(): PsiElement? {
    // The value is the first PSI child under this node, or null when the node has none.
    return firstPsiChild
  }

  override fun getValuePresentation(): String {
    return ""
  }

  override fun getIElementType(): IElementType {
    return elementTypeImpl
  }

  @Deprecated("Deprecated in StubBasedPsiElement")
  override fun getElementType(): IStubElementType<*, *> {
    throw UnsupportedOperationException("Use getIElementType() instead")
  }

  constructor(node: ASTNode) : super(node) {}

  override fun accept(phpElementVisitor: PhpElementVisitor) {
    phpElementVisitor.visitPhpConstant(this)
  }

  override fun getDocComment(): PhpDocComment? {
    // The lambda tells getDocCommentFor where to look for the comment: the nearest ancestor of the
    // CONSTANTS type, searched with GroupStatement.INSTANCEOF as a bound. The result is cast to a
    // nullable PhpPsiElement, so a missing statement gives null.
    return BasicPhpPsiUtil.getDocCommentFor(this) { e -> BasicPhpPsiUtil.getParentByCondition(e, { input -> CONST_STATEMENT_CONDITION(input) }, GroupStatement.INSTANCEOF) as PhpPsiElement? }
  }

  companion object {
    val CONST_STATEMENT_CONDITION = { element: PsiElement -> BasicPhpPsiUtil.isOfType(element, PhpElementTypes.CONSTANTS) }
  }

  override fun isCaseSensitive(): Boolean {
    return true
  }

  override fun isWriteAccess(): Boolean {
    // A constant element is always treated as a write, because its declaration assigns the value.
    return true
  }

}

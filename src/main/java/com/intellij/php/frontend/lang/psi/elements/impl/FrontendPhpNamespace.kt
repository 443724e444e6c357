/*
 * Implements a PHP namespace declaration on top of the named-element base, so its name and FQN
 * come from the inherited identifier lookup. Its body and braced form are read straight from child
 * nodes. Control flow, scope and the element-type getter throw, so callers must not rely on them.
 * Directory lookups and predefined variables always return empty results.
 */
package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.intellij.psi.PsiDirectory
import com.intellij.psi.search.GlobalSearchScope
import com.intellij.psi.stubs.IStubElementType
import com.intellij.psi.tree.IElementType
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.codeInsight.PhpScope
import com.jetbrains.php.codeInsight.controlFlow.PhpControlFlow
import com.jetbrains.php.lang.lexer.PhpTokenTypes
import com.jetbrains.php.lang.psi.elements.GroupStatement
import com.jetbrains.php.lang.psi.elements.PhpNamespace
import com.jetbrains.php.lang.psi.stubs.PhpNamespaceStub
import com.jetbrains.php.lang.psi.visitors.PhpElementVisitor

class FrontendPhpNamespace(node: ASTNode) : FrontendPhpNamedElement<PhpNamespaceStub>(node), PhpNamespace {
  override fun getStatements(): GroupStatement? {
    // Returns the first GroupStatement child, or null when the namespace has no body node.
    return PsiTreeUtil.getChildOfType<GroupStatement?>(this, GroupStatement::class.java)
  }

  override fun getParentNamespaceName(): String {
    return ""
  }

  override fun isBraced(): Boolean {
    // A semicolon child marks the statement form "namespace A;", so any namespace without one
    // counts as braced.
    return findChildByType(PhpTokenTypes.opSEMICOLON) == null
  }

  override fun accept(phpElementVisitor: PhpElementVisitor) {
    phpElementVisitor.visitPhpNamespace(this)
  }

  override fun getControlFlow(): PhpControlFlow {
    throw UnsupportedOperationException("Not supported for PhpNamespaceImplBasic.")
  }

  override fun getPredefinedVariables(): Set<CharSequence> {
    return setOf()
  }

  override fun getScope(): PhpScope {
    throw UnsupportedOperationException("Not supported for PhpNamespaceImplBasic.")
  }

  override fun getDirectories(): Array<PsiDirectory> {
    return PsiDirectory.EMPTY_ARRAY
  }

  override fun getDirectories(scope: GlobalSearchScope): Array<PsiDirectory> {
    return PsiDirectory.EMPTY_ARRAY
  }

  @Deprecated("Deprecated in StubBasedPsiElement")
  override fun getElementType(): IStubElementType<*, *> {
    // Callers needing this node's type must call getIElementType, which returns the inherited
    // elementTypeImpl.
    throw UnsupportedOperationException("Use getIElementType() instead")
  }

  override fun getIElementType(): IElementType {
    return elementTypeImpl
  }

}

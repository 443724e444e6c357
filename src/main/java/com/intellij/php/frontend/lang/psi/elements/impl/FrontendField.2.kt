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
import kotlin.jvm.JvmStatic

open class FrontendField(node: ASTNode) : FrontendPhpNamedElement<PhpFieldStub>(node), Field, PhpStubBasedPsiElement<PhpFieldStub> {

    override fun isConstant(): Boolean = false

    override fun isReadonly(): Boolean = false

    override fun getDefaultValue(): PsiElement? {
        // Without an "=" token, the first PSI child is not a default. So "public $a;" gives null
        // and "public $a = 1;" gives the value.
        if (node.findChildByType(PhpTokenTypes.opASGN) == null) {
            return null
        }
        return firstPsiChild
    }

    override fun getIElementType(): IElementType {
        return elementTypeImpl
    }

    @Deprecated("Deprecated in Java")
    override fun getElementType(): IStubElementType<*, *> {
        throw UnsupportedOperationException()
    }

    override fun getDefaultValuePresentation(): String? = ""

    /**
     * Null when the parent is not a fields list.
     */
    override fun getParentList(): PhpClassFieldsList? = parent as? PhpClassFieldsList

    override fun getContainingClass(): PhpClass? = null

    override fun getAttributes(): MutableCollection<PhpAttribute> = ArrayList()

    override fun getModifier(): PhpModifier = PhpModifier.PUBLIC_FINAL_DYNAMIC

    override fun getTypeDeclaration(): PhpTypeDeclaration? {
        // Only a PhpFieldType sibling before the field counts. Null when none exists.
        return BasicPhpPsiUtil.getPrevSiblingByCondition(this) { it is PhpFieldType } as PhpTypeDeclaration?
    }

    override fun isWriteAccess(): Boolean = false

    companion object {
        @JvmStatic
        fun getReadonlyKeyword(element: PsiElement?): PsiElement? {
            if (element == null) {
                return null
            }
            var readonlyNode: ASTNode? = null
            // Scans direct children only, including tokens, and stops at the first readonly
            // keyword.
            for (child in element.node.getChildren(null)) {
                if (isReadonlyKeyword(child)) {
                    readonlyNode = child
                    break
                }
            }
            return readonlyNode?.psi
        }

        @JvmStatic
        fun isReadonlyKeyword(node: ASTNode): Boolean {
            // Matched case-insensitively, so "READONLY" also counts.
            if (BasicPhpPsiUtil.isOfType(node, PhpTokenTypes.IDENTIFIER) && "readonly".equals(node.text, ignoreCase = true)) {
                val psi: PsiElement? = node.psi
                // A readonly token whose parent is a parameter list is not treated as this
                // keyword.
                if (psi != null && psi.parent !is ParameterList) {
                    return true
                }
            }
            return false
        }
    }
}

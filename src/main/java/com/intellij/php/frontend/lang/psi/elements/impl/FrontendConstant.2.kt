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

class FrontendConstant(node: ASTNode) : FrontendPhpNamedElement<PhpConstantStub>(node), Constant {

    override fun accept(phpElementVisitor: PhpElementVisitor) {
        phpElementVisitor.visitPhpConstant(this)
    }

    override fun getDocComment(): PhpDocComment? {
        // Searches upward for the constants statement without crossing a group statement. A
        // comment above "const A = 1, B = 2;" then applies to each constant.
        return BasicPhpPsiUtil.getDocCommentFor(this) {
            BasicPhpPsiUtil.getParentByCondition(it, CONST_STATEMENT_CONDITION, GroupStatement.INSTANCEOF) as PhpPsiElement?
        }
    }

    /**
     * Null when the constant has no PSI child.
     */
    override fun getValue(): PsiElement? = firstPsiChild

    override fun getValuePresentation(): String = ""

    override fun isWriteAccess(): Boolean = true

    override fun getIElementType(): IElementType {
        return elementTypeImpl
    }

    @Deprecated("Deprecated in StubBasedPsiElement")
    override fun getElementType(): IStubElementType<*, *> {
        // Always throws. Callers must use getIElementType.
        throw UnsupportedOperationException("Use getIElementType() instead")
    }

    override fun isCaseSensitive(): Boolean = true

    companion object {
        // Matches the statement that groups constant declarations
        val CONST_STATEMENT_CONDITION: (PsiElement) -> Boolean = { BasicPhpPsiUtil.isOfType(it, PhpElementTypes.CONSTANTS) }
    }
}

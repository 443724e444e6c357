/*
 * Adapts the function element to class methods by reading access, final, abstract and static from
 * keyword tokens among the method's child nodes. getModifier folds those readings into one
 * PhpModifier. getNameNode finds the name by scanning forward from the 'function' keyword. No
 * containing class is reported, so the FQN built by the companion helper is always an empty string
 * for this type. The companion functions work on a bare ASTNode or any PhpClassMember, so they can
 * be called without a FrontendMethod instance.
 */
package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.intellij.psi.PsiComment
import com.intellij.psi.PsiWhiteSpace
import com.intellij.psi.TokenType
import com.jetbrains.php.lang.lexer.PhpTokenTypes
import com.jetbrains.php.lang.psi.BasicPhpPsiUtil
import com.jetbrains.php.lang.psi.elements.Method
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.jetbrains.php.lang.psi.elements.PhpClassMember
import com.jetbrains.php.lang.psi.elements.PhpModifier
import com.jetbrains.php.lang.psi.elements.PhpModifierList
import com.jetbrains.php.lang.psi.elements.PhpPsiElement
import com.jetbrains.php.lang.psi.visitors.PhpElementVisitor

class FrontendMethod(node: ASTNode) : FrontendFunction(node), Method {
    companion object {
        /**
         * The first private, protected or public token wins, and a list with none of them, such as
         * 'static function f()', gives PUBLIC.
         */
        fun getAccess(astNode: ASTNode): PhpModifier.Access {
            return astNode.getChildren(PhpTokenTypes.tsMODIFIERS).firstNotNullOfOrNull {
                when (it.elementType) {
                    PhpTokenTypes.kwPRIVATE -> PhpModifier.Access.PRIVATE
                    PhpTokenTypes.kwPROTECTED -> PhpModifier.Access.PROTECTED
                    PhpTokenTypes.kwPUBLIC -> PhpModifier.Access.PUBLIC
                    else -> null
                }
            } ?: PhpModifier.Access.PUBLIC
        }

        /**
         * Joins the class FQN and the member name with a dot, e.g. "\A\B" and "foo" give
         * "\A\B.foo". A member without a class gives "".
         */
        fun getFQN(method: PhpClassMember): String {
            val containingClass = method.containingClass
            return if (containingClass != null) containingClass.fqn + '.' + method.name else ""
        }
    }

    override fun accept(phpElementVisitor: PhpElementVisitor) {
        phpElementVisitor.visitPhpMethod(this)
    }

    override fun getModifier(): PhpModifier {
        var abstractness = PhpModifier.Abstractness.IMPLEMENTED
        var state = PhpModifier.State.DYNAMIC
        if (isStatic) state = PhpModifier.State.STATIC
        // Abstract is checked first, so a list holding both 'abstract' and 'final' yields
        // ABSTRACT.
        if (isAbstract) {
            abstractness = PhpModifier.Abstractness.ABSTRACT
        } else if (isFinal) {
            abstractness = PhpModifier.Abstractness.FINAL
        }
        return PhpModifier.instance(access, abstractness, state)
    }

    override fun isFinal(): Boolean {
        // Reads the keyword tokens of the node returned by getModifierList, the method's first
        // child that is not an attribute.
        return getModifierList().node.getChildren(PhpTokenTypes.tsMODIFIERS).any {
            it.elementType === PhpTokenTypes.kwFINAL
        }
    }

    override fun isAbstract(): Boolean {
        return getModifierList().node.getChildren(PhpTokenTypes.tsMODIFIERS)
                .any { it.elementType === PhpTokenTypes.kwABSTRACT }
    }

    override fun getAccess(): PhpModifier.Access {
        return getAccess(getModifierList().node)
    }

    override fun getNameNode(): ASTNode? {
        // the name follows the 'function' keyword, skipping '&', whitespace and comments
        var element: ASTNode? = node.findChildByType(PhpTokenTypes.kwFUNCTION)!!.treeNext
        while (BasicPhpPsiUtil.isOfType(element, PhpTokenTypes.opBIT_AND) || element is PsiWhiteSpace || element is PsiComment) {
            element = element!!.treeNext
        }
        // A parse error in the name position, as in 'function ()', gives null rather than the
        // error node.
        return if (!BasicPhpPsiUtil.isOfType(element, TokenType.ERROR_ELEMENT)) {
            element
        } else {
            null
        }
    }

    fun getModifierList(): PhpPsiElement {
        // Assumes the first child after any attributes is a PhpPsiElement; anything else fails the
        // cast.
        return FrontendPhpClassFieldsList.getFirstChildNodeSkippingAttributes(this).psi as PhpPsiElement
    }

    override fun getContainingClass(): PhpClass? {
        // Null here makes getFQN return an empty string.
        return null
    }

    override fun getMethodType(allowAmbiguity: Boolean): Method.MethodType {
        return Method.MethodType.REGULAR_METHOD
    }

    override fun isStatic(): Boolean {
        // Unlike isFinal and isAbstract, this looks up a PhpModifierList child by type and answers
        // false when there is none.
        val modifierList = BasicPhpPsiUtil.getChildByCondition(this, PhpModifierList.INSTANCEOF) as PhpModifierList?
        return if (modifierList != null) BasicPhpPsiUtil.getChildOfType(modifierList, PhpTokenTypes.kwSTATIC) != null else false
    }

    override fun getFQN(): String {
        return Companion.getFQN(this)
    }

    override fun isClosure(): Boolean {
        // Overrides the empty-name test inherited from FrontendFunction.
        return false
    }
}

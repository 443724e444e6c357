/*
 * Implements a PHP function or closure as a PSI element whose structural queries are answered by
 * walking its own child nodes through BasicPhpPsiUtil. Parameters, the return type and doc
 * comments come from those children. Types, attributes and predefined variables come back empty,
 * and control-flow, scope and stub element type queries throw UnsupportedOperationException. An
 * empty name marks a closure, and that switches getDocComment from the inherited lookup to a climb
 * through the closure's enclosing elements.
 */
package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.intellij.psi.stubs.IStubElementType
import com.intellij.psi.tree.IElementType
import com.jetbrains.php.codeInsight.PhpScope
import com.jetbrains.php.codeInsight.controlFlow.PhpControlFlow
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocComment
import com.jetbrains.php.lang.parser.PhpElementTypes
import com.jetbrains.php.lang.psi.BasicPhpPsiUtil
import com.jetbrains.php.lang.psi.elements.AssignmentExpression
import com.jetbrains.php.lang.psi.elements.Function
import com.jetbrains.php.lang.psi.elements.Parameter
import com.jetbrains.php.lang.psi.elements.ParameterList
import com.jetbrains.php.lang.psi.elements.PhpAttribute
import com.jetbrains.php.lang.psi.elements.PhpPsiElement
import com.jetbrains.php.lang.psi.elements.PhpReturn
import com.jetbrains.php.lang.psi.elements.PhpReturnType
import com.jetbrains.php.lang.psi.elements.Statement
import com.jetbrains.php.lang.psi.resolve.types.PhpType
import com.jetbrains.php.lang.psi.stubs.PhpFunctionStub
import com.jetbrains.php.lang.psi.stubs.PhpStubBasedPsiElement
import com.jetbrains.php.lang.psi.visitors.PhpElementVisitor
import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * Open so that FrontendMethod can reuse the parameter and doc comment handling and override the
 * closure test.
 */
open class FrontendFunction(node: ASTNode) : FrontendPhpNamedElement<PhpFunctionStub>(node), Function, PhpStubBasedPsiElement<PhpFunctionStub?> {
    override fun accept(phpElementVisitor: PhpElementVisitor) {
        phpElementVisitor.visitPhpFunction(this)
    }

    /**
     * For closures, looks for the doc comment on the closure itself, then on an enclosing
     * assignment, return or first argument, and finally on the enclosing statement.
     */
    override fun getDocComment(): PhpDocComment? {
        if (isClosure()) {
            // Shadows the parent property, so the walk can climb without changing what getParent()
            // returns, which the ParameterList test compares against.
            var parent = parent
            if (BasicPhpPsiUtil.isOfType(parent, PhpElementTypes.CLOSURE)) {
                val docComment = BasicPhpPsiUtil.getDocCommentFor(parent as PhpPsiElement)
                if (docComment != null) {
                    return docComment
                }
                // Moves above the CLOSURE wrapper to check the element the closure is written in.
                parent = parent.parent
                // The ParameterList case matches only when the CLOSURE wrapper is the first entry,
                // so a closure passed as a later argument gets no doc comment from there.
                if (parent is AssignmentExpression || parent is PhpReturn || parent is ParameterList && parent.getParameter(0) == getParent()) {
                    val comment = BasicPhpPsiUtil.getDocCommentFor(parent as PhpPsiElement)
                    if (comment != null) {
                        return comment
                    }
                    // After the assignment, return or argument, the statement containing it is the
                    // last place searched.
                    parent = parent.parent
                    if (parent is Statement) {
                        return BasicPhpPsiUtil.getDocCommentFor(parent)
                    }
                }
            }
            // A closure that is not wrapped in CLOSURE, or whose enclosing element matches none of
            // the cases, gets null.
            return null
        }
        // Named functions use the inherited lookup.
        return super.getDocComment()
    }

    override fun getParameters(): Array<Parameter> {
        // Takes the first ParameterList child. A function without one yields the shared empty
        // array instead of null.
        val parameterList = BasicPhpPsiUtil.getChildByCondition(this, ParameterList.INSTANCEOF) as ParameterList?
                ?: return Parameter.EMPTY_ARRAY
        // Keeps only Parameter children, so separators and whitespace inside the list are dropped.
        return BasicPhpPsiUtil.getChildren(parameterList, Parameter.INSTANCEOF).toTypedArray()
    }

    override fun getParameter(index: Int): Parameter? {
        // The safe cast turns an out-of-range index or a non-Parameter entry into null.
        val parameterList = BasicPhpPsiUtil.getChildByCondition(this, ParameterList.INSTANCEOF) as ParameterList?
        return parameterList?.getParameter(index) as? Parameter
    }

    override fun hasRefParams(): Boolean {
        // False when there are no parameters; otherwise true as soon as one is declared with '&'.
        return parameters.any { it.isPassByRef }
    }

    override fun isClosure(): Boolean {
        // FrontendMethod overrides this, so a method counts as a closure under no circumstances.
        return name.isEmpty()
    }

    override fun getLocalType(interactive: Boolean): PhpType {
        return PhpType.EMPTY
    }

    @Deprecated("Deprecated in Java")
    override fun getReturnType(): PhpReturnType? {
        // Null when no return type is declared.
        return BasicPhpPsiUtil.getChildByCondition(this, PhpReturnType.INSTANCEOF) as PhpReturnType?
    }

    @Deprecated("Deprecated in Java")
    override fun getDocExceptions(): Collection<String> {
        return ArrayList()
    }

    override fun getControlFlow(): PhpControlFlow {
        // Callers must not ask this element for a control flow.
        throw UnsupportedOperationException("Not supported for FunctionImplBasic.")
    }

    override fun getPredefinedVariables(): Set<CharSequence> {
        return LinkedHashSet()
    }

    override fun getScope(): PhpScope {
        throw UnsupportedOperationException("Not supported for FunctionImplBasic.")
    }

    override fun getAttributes(): Collection<PhpAttribute> {
        return ArrayList()
    }

    override fun getTypeDeclaration(): PhpReturnType? {
        // Same child lookup as getReturnType.
        return returnType
    }

    override fun getIElementType(): IElementType {
        return elementTypeImpl
    }

    @Deprecated("Deprecated in Java")
    override fun getElementType(): IStubElementType<*, *> {
        // Only getIElementType gives the element type here.
        throw UnsupportedOperationException()
    }

}

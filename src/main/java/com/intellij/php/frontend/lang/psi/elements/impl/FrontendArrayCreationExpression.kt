/*
 * Provides a minimal array literal. It reports short syntax by looking only at the first child
 * token, exposes no hash elements regardless of its children, and always reports PhpType.EMPTY.
 */
package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.jetbrains.php.lang.lexer.PhpTokenTypes
import com.jetbrains.php.lang.psi.BasicPhpPsiUtil
import com.jetbrains.php.lang.psi.elements.ArrayCreationExpression
import com.jetbrains.php.lang.psi.elements.ArrayHashElement
import com.jetbrains.php.lang.psi.elements.impl.PhpASTElementImpl
import com.jetbrains.php.lang.psi.resolve.types.PhpType
import com.jetbrains.php.lang.psi.visitors.PhpElementVisitor

class FrontendArrayCreationExpression(node: ASTNode) : PhpASTElementImpl(node), ArrayCreationExpression {
    override fun accept(phpElementVisitor: PhpElementVisitor) {
        phpElementVisitor.visitPhpArrayCreationExpression(this)
    }

    /**
     * "[1, 2]" starts with chLBRACKET and is short syntax, while "array(1, 2)" is not.
     */
    override fun isShortSyntax() = BasicPhpPsiUtil.isOfType(firstChild, PhpTokenTypes.chLBRACKET)

    /**
     * Returns a new empty list on every call, ignoring any element children.
     */
    override fun getHashElements(): Iterable<ArrayHashElement> = ArrayList()

    override fun getType(): PhpType = PhpType.EMPTY
}

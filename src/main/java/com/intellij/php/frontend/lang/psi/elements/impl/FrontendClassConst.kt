/*
 * Treats a class constant as a field that always reports itself as constant, and takes its
 * declared type from the nearest preceding PhpClassConstantType sibling.
 */
package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.jetbrains.php.lang.psi.BasicPhpPsiUtil
import com.jetbrains.php.lang.psi.elements.PhpClassConstantType

class FrontendClassConst(node: ASTNode) : FrontendField(node) {
    override fun isConstant(): Boolean = true

    override fun getTypeDeclaration(): PhpClassConstantType? {
        return BasicPhpPsiUtil.getPrevSiblingByCondition(this) { it is PhpClassConstantType } as PhpClassConstantType?
    }
}

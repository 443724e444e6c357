/*
 * Implements a PHP parameter by checking for marker children: a default value node, the '...'
 * token and the '&' token. These answer the optional, variadic and by-reference questions.
 * Optionality can also come from the parameter's @param doc tag, found by name. Declared and local
 * types are empty, the default value presentation is an empty string, and no attributes or
 * promoted field are reported.
 */
package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.intellij.psi.PsiElement
import com.intellij.psi.stubs.IStubElementType
import com.intellij.psi.tree.IElementType
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.lang.documentation.phpdoc.psi.tags.PhpDocParamTag
import com.jetbrains.php.lang.lexer.PhpTokenTypes
import com.jetbrains.php.lang.parser.PhpElementTypes
import com.jetbrains.php.lang.psi.elements.Parameter
import com.jetbrains.php.lang.psi.elements.PhpAttribute
import com.jetbrains.php.lang.psi.elements.PhpModifier
import com.jetbrains.php.lang.psi.elements.PhpParameterType
import com.jetbrains.php.lang.psi.elements.PhpTypeDeclaration
import com.jetbrains.php.lang.psi.resolve.types.PhpType
import com.jetbrains.php.lang.psi.stubs.PhpParameterStub
import java.util.ArrayList

open class FrontendParameter(node: ASTNode) : FrontendPhpNamedElement<PhpParameterStub>(node), Parameter {

    override fun isOptional(): Boolean {
        // A default value makes the parameter optional whatever the doc comment says.
        if (findChildByType(PhpElementTypes.PARAMETER_DEFAULT_VALUE) != null)
            return true
        // Otherwise the @param tag decides, and a missing tag or doc comment gives false.
        return docTag?.isOptional ?: false
    }

    override fun isVariadic(): Boolean {
        return node.findChildByType(PhpTokenTypes.opVARIADIC) != null
    }

    override fun getIElementType(): IElementType {
        return elementTypeImpl
    }

    @Deprecated("Deprecated in StubBasedPsiElement")
    override fun getElementType(): IStubElementType<*, *> {
        // Only getIElementType gives the element type here.
        throw UnsupportedOperationException("Use getIElementType() instead")
    }

    override fun getDeclaredType(): PhpType {
        return PhpType.EMPTY
    }

    override fun getLocalType(): PhpType {
        return PhpType.EMPTY
    }

    override fun getDefaultValue(): PsiElement? {
        val p = findChildByType(PhpElementTypes.PARAMETER_DEFAULT_VALUE)
        // Null when the parameter has no default value node; otherwise the first child of that
        // node.
        return p?.firstChild
    }

    override fun getDefaultValuePresentation(): String? {
        // An empty string rather than null, even when a default value exists.
        return ""
    }

    override fun isPassByRef(): Boolean {
        return node.findChildByType(PhpTokenTypes.opBIT_AND) != null
    }

    override fun getDocTag(): PhpDocParamTag? {
        // Looks up the @param tag by this parameter's name in the doc comment. With no doc
        // comment, the result is null.
        return docComment?.getParamTagByName(name)
    }

    override fun isPromotedField(): Boolean {
        return false
    }

    override fun getPromotedFieldAccess(): PhpModifier.Access {
        return PhpModifier.Access.PUBLIC
    }

    override fun isOptional(arguments: List<PsiElement>?): Boolean {
        // The arguments are ignored, and the result is the same as isOptional().
        return isOptional
    }

    override fun getAttributes(): Collection<PhpAttribute> {
        return ArrayList()
    }

    override fun getTypeDeclaration(): PhpTypeDeclaration? {
        // Null when the parameter has no type declaration.
        return PsiTreeUtil.getChildOfType(this, PhpParameterType::class.java)
    }

    override fun isWriteAccess(): Boolean {
        // Reports true for every parameter.
        return true
    }
}

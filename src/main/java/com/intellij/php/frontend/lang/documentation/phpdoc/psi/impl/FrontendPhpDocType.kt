/*
 * Represents a PHPDoc type that serves as its own soft reference but resolves to nothing.
 * multiResolve returns no results and resolve returns the element itself. Renaming, binding, local
 * or global resolution and type queries throw UnsupportedOperationException. The name comes from a
 * DOC_IDENTIFIER child, or else a DOC_VARIABLE child, and both getName and getRangeInElement
 * derive from that node. Namespace data comes from the companion helper, and isAbsolute and getFQN
 * build on it.
 */
package com.intellij.php.frontend.lang.documentation.phpdoc.psi.impl

import com.intellij.lang.ASTNode
import com.intellij.openapi.util.TextRange
import com.intellij.openapi.util.text.StringUtil
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiReference
import com.intellij.psi.ResolveResult
import com.intellij.util.IncorrectOperationException
import com.jetbrains.php.lang.documentation.phpdoc.lexer.PhpDocTokenTypes
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocType
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpReferenceBase
import com.jetbrains.php.lang.psi.BasicPhpPsiUtil
import com.jetbrains.php.lang.psi.elements.PhpNamedElement
import com.jetbrains.php.lang.psi.elements.PhpNamespaceReference
import com.jetbrains.php.lang.psi.resolve.types.PhpType
import com.jetbrains.php.lang.psi.visitors.PhpElementVisitor

class FrontendPhpDocType(node: ASTNode) : FrontendPhpDocPsiElement(node), PhpDocType {
    override fun accept(phpElementVisitor: PhpElementVisitor) {
        phpElementVisitor.visitPhpDocType(this)
    }

    override fun getElement(): PsiElement = this

    /**
     * The range covers only the name token, relative to this element: an identifier starting 5
     * characters in with length 3 gives (5, 8). With no name node, it spans the whole text.
     */
    override fun getRangeInElement(): TextRange {
        val nameNode = nameNode
        return if (nameNode != null) {
            val psi = nameNode.psi
            // A name node without a PSI element is treated as starting at offset 0.
            val startOffset = psi?.startOffsetInParent ?: 0
            TextRange(startOffset, startOffset + nameNode.textLength)
        } else {
            TextRange(0, this.textLength)
        }
    }

    override fun multiResolve(incompleteCode: Boolean): Array<ResolveResult> {
        return ResolveResult.EMPTY_ARRAY
    }

    /**
     * Returns the element itself, not null, although multiResolve yields an empty array.
     */
    override fun resolve(): PsiElement = this

    override fun getCanonicalText() = text

    override fun handleElementRename(newElementName: String): PsiElement {
        throw UnsupportedOperationException("Unsupported for PhpDocTypeBasic")
    }

    override fun getNameNode(): ASTNode? {
        // DOC_IDENTIFIER takes precedence over DOC_VARIABLE when both children exist.
        return (nameIdentifier ?: findChildByType(PhpDocTokenTypes.DOC_VARIABLE))?.node
    }

    override fun getNameIdentifier(): PsiElement? {
        return findChildByType(PhpDocTokenTypes.DOC_IDENTIFIER)
    }

    /**
     * Like the other resolve, rename, bind and type methods here, this always throws, so only name
     * and namespace queries work on this element.
     */
    override fun resolveLocal(): Collection<PhpNamedElement> {
        throw UnsupportedOperationException("Unsupported for PhpDocTypeBasic")
    }

    override fun resolveLocalType(): PhpType {
        throw UnsupportedOperationException("Unsupported for PhpDocTypeBasic")
    }

    override fun resolveGlobal(incompleteCode: Boolean): MutableCollection<out PhpNamedElement> {
        throw UnsupportedOperationException("Unsupported for PhpDocTypeBasic")
    }

    override fun getSignatureParts(): Collection<String> {
        // Returns a new empty list on each call.
        return ArrayList()
    }

    override fun getName(): String {
        // Returns an empty string when there is neither an identifier child nor a variable child.
        return nameNode?.text ?: ""
    }

    override fun getNameCS(): CharSequence? = null

    override fun getNamespaceName(): String = ""

    override fun getImmediateNamespaceName(): String {
        return getImmediateNamespaceName(this, true)
    }

    override fun isAbsolute(): Boolean {
        // Primitive names without a namespace child also count as absolute, because the helper
        // reports them as "\\".
        return StringUtil.startsWithChar(immediateNamespaceName, '\\')
    }

    override fun getFQN(): String {
        // namespaceName is always empty here, so the FQN equals the bare name.
        return namespaceName + name
    }

    override fun bindToElement(element: PsiElement): PsiElement {
        throw UnsupportedOperationException()
    }

    override fun isReferenceTo(element: PsiElement): Boolean {
        throw UnsupportedOperationException()
    }

    override fun getVariants(): Array<Any> {
        throw UnsupportedOperationException()
    }

    /**
     * Soft references are not flagged as unresolved, which fits resolution always giving no
     * results.
     */
    override fun isSoft(): Boolean = true

    override fun getReference(): PsiReference = this

    override fun getType(): PhpType {
        throw UnsupportedOperationException("Unsupported for PhpDocTypeBasic")
    }

    companion object {
        /**
         * An explicit PhpNamespaceReference child wins and yields its full name. Otherwise, with
         * checkPrimitives, a name such as "int" yields "\\". Anything else yields "".
         */
        fun getImmediateNamespaceName(type: PhpReferenceBase, checkPrimitives: Boolean): String {
            val reference = BasicPhpPsiUtil.getChildByCondition(type, PhpNamespaceReference.INSTANCEOF) as PhpNamespaceReference?
            if (reference != null) {
                return reference.fullName
            }
            // Primitive types without an explicit namespace belong to the root namespace
            if (checkPrimitives) {
                if (PhpType.isPrimitiveType(type.name) || PhpType.isResourceOrNumberType(type.name)) {
                    return "\\"
                }
            }
            return ""
        }
    }
}

/*
 * Represents a namespace reference and offers one PsiReference per identifier segment, so each
 * part of a name like Foo\Bar gets its own text range. The segments resolve to nothing, report
 * empty canonical text, refer to no element and return null for rename and bind. getFullName
 * likewise returns an empty string.
 */
package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.intellij.openapi.util.TextRange
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiReference
import com.intellij.util.IncorrectOperationException
import com.jetbrains.php.lang.documentation.phpdoc.lexer.PhpDocTokenTypes
import com.jetbrains.php.lang.lexer.PhpTokenTypes
import com.jetbrains.php.lang.psi.BasicPhpPsiUtil
import com.jetbrains.php.lang.psi.elements.PhpNamespaceReference
import com.jetbrains.php.lang.psi.stubs.PhpNamedStub
import java.util.ArrayList

class FrontendNamespaceReference(node: ASTNode) : FrontendPhpPsiElement<PhpNamedStub<*>>(node), PhpNamespaceReference {

    /**
     * Pairs the owning reference with one identifier child. The child supplies the range, and the
     * owner is what getElement reports.
     */
    private class FrontendPhpNamespaceReferenceSegment(private val myReference: FrontendNamespaceReference,
                                                       private val myElement: PsiElement)
        : PsiReference {
        override fun getElement(): PsiElement {
            // Returns the whole reference rather than the segment, so getRangeInElement must be
            // measured relative to it.
            return myReference
        }

        override fun getRangeInElement(): TextRange {
            // The identifier is a direct child of the reference, so its offset in the parent is
            // already relative to it. For example, Bar in 'Foo\Bar' gives the range 4 to 7.
            val s = myElement.startOffsetInParent
            return TextRange(s, s + myElement.textLength)
        }

        override fun resolve(): PsiElement? {
            return null
        }

        override fun getCanonicalText(): String {
            return ""
        }

        @Throws(IncorrectOperationException::class)
        override fun handleElementRename(newElementName: String): PsiElement? {
            return null
        }

        @Throws(IncorrectOperationException::class)
        override fun bindToElement(element: PsiElement): PsiElement? {
            return null
        }

        override fun isReferenceTo(element: PsiElement): Boolean {
            return false
        }

        override fun isSoft(): Boolean {
            return false
        }
    }

    override fun getReferences(): Array<PsiReference> {
        val refs: MutableList<PsiReference> = ArrayList()
        var child = firstChild
        while (child != null) {
            // Accepts both PHP and PHPDoc identifier tokens so references in doc comments are
            // split too; separators and whitespace get no reference.
            if (BasicPhpPsiUtil.isOfType(child, PhpTokenTypes.IDENTIFIER, PhpDocTokenTypes.DOC_IDENTIFIER)) {
                refs.add(FrontendPhpNamespaceReferenceSegment(this, child))
            }
            child = child.nextSibling
        }
        // A reference without identifier children yields an empty array.
        return refs.toTypedArray()
    }

    override fun getFullName(): String {
        return ""
    }

}

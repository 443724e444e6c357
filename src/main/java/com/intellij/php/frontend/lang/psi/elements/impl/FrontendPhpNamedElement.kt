/*
 * Gives PHP named elements their name, fully qualified name and doc comment by reading the node
 * tree, not stub data. The name comes from the first IDENTIFIER child node, with a leading
 * PS_UNRESERVE_PREFIX_ marker removed. The FQN joins the namespace that getNamespace builds to
 * that name. Subclasses inherit these lookups and override what they need.
 */
package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.intellij.openapi.util.text.StringUtil
import com.intellij.psi.PsiElement
import com.intellij.psi.stubs.NamedStub
import com.intellij.util.Processor
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocComment
import com.jetbrains.php.lang.lexer.PhpTokenTypes
import com.jetbrains.php.lang.psi.BasicPhpPsiUtil
import com.jetbrains.php.lang.psi.PhpFile
import com.jetbrains.php.lang.psi.elements.PhpNamedElement
import com.jetbrains.php.lang.psi.elements.PhpNamespace
import javax.swing.Icon

open class FrontendPhpNamedElement<T : NamedStub<*>>(node: ASTNode) : FrontendPhpTypedElement<T>(node),
  PhpNamedElement {
  override fun getNameNode(): ASTNode? {
    return node.findChildByType(PhpTokenTypes.IDENTIFIER)
  }

  override fun getName(): String {
    val nameNode = getNameNode()

    // With no identifier child the name is empty, so FQN and other callers get a string, never
    // null.
    return nameNode?.text?.removePrefix("PS_UNRESERVE_PREFIX_") ?: ""
  }

  override fun getNameIdentifier(): PsiElement? {
    return getNameNode()?.psi
  }

  override fun setName(name: String): PsiElement? {
    return null
  }

  /**
   * Gives the same result as getName as a CharSequence, without first converting the node text to
   * a String.
   */
  override fun getNameCS(): CharSequence {
    val nameNode = getNameNode()
    val chars = nameNode?.chars ?: return ""

    return if (StringUtil.startsWith(chars, "PS_UNRESERVE_PREFIX_")) {
      // 20 is the length of the PS_UNRESERVE_PREFIX_ marker checked above, so only that marker is
      // cut off.
      chars.subSequence(20, chars.length)
    } else {
      chars
    }
  }

  override fun getDocComment(): PhpDocComment? {
    return BasicPhpPsiUtil.getDocCommentFor(this)
  }

  override fun processDocs(processor: Processor<PhpDocComment>) {
    // The processor runs exactly once; it receives null when getDocComment finds no comment.
    processor.process(docComment)
  }

  override fun getIcon(): Icon {
    throw UnsupportedOperationException("Not supported for FunctionImplBasic.")
  }

  override fun isDeprecated(): Boolean {
    return false
  }

  override fun isInternal(): Boolean {
    return false
  }

  override fun getFQN(): String {
    // For example namespace "\Foo\" and name "bar" give "\Foo\bar".
    return this.namespaceName + this.name
  }

  override fun getNamespaceName(): String {
    return getNamespace(this)
  }

  companion object {
    /**
     * Uses the file's main namespace if it has one, else the FQN of the nearest enclosing
     * PhpNamespace. It then adds a trailing and a leading backslash where missing, so "Foo\Bar"
     * becomes "\Foo\Bar\". If neither source gives a namespace, the result is a single backslash.
     */
    fun getNamespace(psiElement: PsiElement): String {
      // The cast throws ClassCastException for elements whose containing file is not a PhpFile.
      var namespaceName = (psiElement.containingFile as PhpFile).mainNamespaceName
      if (namespaceName == null) {
        val parentNamespace: PhpNamespace? =
          BasicPhpPsiUtil.getParentOfClass(psiElement, false, PhpNamespace::class.java)
        namespaceName = parentNamespace?.fqn ?: ""
      }

      if (!namespaceName.endsWith("\\")) {
        namespaceName += "\\"
      }
      if (!StringUtil.startsWithChar(namespaceName, '\\')) {
        namespaceName = "\\$namespaceName"
      }
      return namespaceName
    }
  }
}

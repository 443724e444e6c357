/*
 * A PHPDoc tag that also serves as a parameter tag: its name is the text of its first child, and
 * it never reports itself optional.
 */
package com.intellij.php.frontend.lang.documentation.phpdoc.psi.impl

import com.intellij.lang.ASTNode
import com.jetbrains.php.lang.documentation.phpdoc.psi.tags.PhpDocParamTag

/**
 * A doc comment tag such as `@var int $x`, named by its tag-name token, the tag's first child: "@var".
 */
class FrontendPhpDocTag(node: ASTNode) : FrontendPhpDocPsiElement(node), PhpDocParamTag {
  override fun getName(): String = firstChild.text

  override fun isOptional(): Boolean = false
}

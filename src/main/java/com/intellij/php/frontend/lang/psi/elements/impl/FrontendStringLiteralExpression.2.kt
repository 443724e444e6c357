package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.TextRange
import com.intellij.openapi.util.text.StringUtil
import com.intellij.psi.LiteralTextEscaper
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiFileFactory
import com.intellij.psi.PsiLanguageInjectionHost
import com.jetbrains.php.lang.PhpFileType
import com.jetbrains.php.lang.documentation.phpdoc.parser.PhpDocElementTypes
import com.jetbrains.php.lang.lexer.PhpTokenTypes
import com.jetbrains.php.lang.parser.PhpElementTypes
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression
import com.jetbrains.php.lang.psi.visitors.PhpElementVisitor

class FrontendStringLiteralExpression(node: ASTNode) : FrontendPhpExpression(node), StringLiteralExpression {
  companion object {
    private fun createDummyFile(p: Project, fileText: String): PsiFile {
      val file = PsiFileFactory.getInstance(p).createFileFromText(
        "DUMMY__." + PhpFileType.INSTANCE.defaultExtension,
        PhpFileType.INSTANCE, "<?php\n" + fileText, System.currentTimeMillis(), false
      )
      return file
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : PsiElement?> createFirstFromText(p: Project, aClass: Class<T>, text: String): T {
      val ret = ArrayList<PsiElement?>()
      createDummyFile(p, text).accept(object : PhpElementVisitor() {
        override fun visitElement(element: PsiElement) {
          if (aClass.isInstance(element)) {
            ret.add(element)
          } else {
            element.acceptChildren(this)
          }
        }
      })
      return ret[0] as T
    }
  }

  override fun accept(phpElementVisitor: PhpElementVisitor) {
    phpElementVisitor.visitPhpStringLiteralExpression(this)
  }

  override fun getContents(): String {
    return ""
  }

  override fun isHeredoc(): Boolean {
    return getNode().getElementType() === PhpElementTypes.HEREDOC
  }

  override fun isSingleQuote(): Boolean {
    val firstType = getFirstChild().getNode().getElementType()
    return (firstType === PhpTokenTypes.chLSINGLE_QUOTE
        || (firstType === PhpTokenTypes.HEREDOC_START && getFirstChild().textToCharArray()[3] == '\''))
  }

  override fun isValidHost(): Boolean {
    val length = getTextLength()
    if (isHeredoc()) {
      // A heredoc must be longer than 7 characters.
      return length > 7
    } else {
      val node: ASTNode = getNode()
      // PhpDoc strings are checked on raw text. They need two or more characters, starting and
      // ending with a double quote.
      if (node.getElementType() === PhpDocElementTypes.phpDocString) {
        val text = node.getChars()
        return length >= 2 && StringUtil.startsWithChar(text, '"') && StringUtil.endsWithChar(text, '"')
      }

      val children = node.getChildren(null)
      // Other literals need both an opening and a closing string-edge token.
      if (children.size >= 2
        && PhpTokenTypes.tsSTRING_EDGE.contains(children[0]!!.getElementType())
        && PhpTokenTypes.tsSTRING_EDGE.contains(children[children.size - 1]!!.getElementType())
      ) {
        return true
      }
    }
    return false
  }

  override fun updateText(text: String): PsiLanguageInjectionHost {
    var text = text
    if (isHeredoc()) {
      if (!text.startsWith("<<<")) {
        // Text without "<<<" is wrapped in an echo with this name as marker. For example, name EOT
        // and text x give "echo <<<EOT\nx\nEOT;\n".
        text = "echo <<<" + this.getName() + "\n" + text + "\n" + this.getName() + ";\n"
      } else if (!text.endsWith("\n")) {
        text = text + "\n"
      }
    } else {
      // Requoting uses the current quote character and escapes that character inside the text. For
      // example, it's inside single quotes becomes 'it\'s'.
      text = StringUtil.unquoteString(text)
      val q = this.getNode().getChars()[0]
      text = text.replace(Regex(q.toString()), "\\\\" + q)
      text = q + text + q
    }
    val newExpr = createFirstFromText(getProject(), StringLiteralExpression::class.java, text)
    // The new expression replaces this one in the tree, and the new expression is what gets
    // returned.
    replace(newExpr)
    return newExpr
  }

  override fun getValueRange(): TextRange {
    if (!isHeredoc()) {
      // One quote character is dropped at each side. Length 5 gives (1,4). max keeps length 1 at
      // (1,1) instead of an inverted range.
      return TextRange.create(1, Math.max(1, getTextLength() - 1))
    }
    // A heredoc value starts after the opening token. It ends before the end marker, or at the end
    // of the text if there is no marker.
    val s = getFirstChild().getTextLength()
    val end = findChildByType<PsiElement?>(PhpTokenTypes.HEREDOC_END)
    val e = if (end != null) getTextLength() - end.getTextLength() else getTextLength()
    return TextRange(s, e)
  }

  override fun createLiteralTextEscaper(): LiteralTextEscaper<out PsiLanguageInjectionHost?> {
    throw UnsupportedOperationException("Unsupported for StringLiteralExpressionImplBasic")
  }
}

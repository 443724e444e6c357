/*
 * Implements a PHP string literal, including heredocs, as a language-injection host that reports
 * its quoting style and where its value starts and ends. updateText rebuilds the literal source
 * from new text, parses it in a throwaway PHP file through createFirstFromText, and swaps the
 * result in with replace. Heredocs take a separate path in every method, because their delimiters
 * are a labelled start token and an end token instead of single quote characters. getValueRange
 * gives injected languages the offsets of the text between those delimiters.
 */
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
import com.intellij.psi.tree.IElementType
import com.jetbrains.php.lang.PhpFileType
import com.jetbrains.php.lang.documentation.phpdoc.parser.PhpDocElementTypes
import com.jetbrains.php.lang.lexer.PhpTokenTypes
import com.jetbrains.php.lang.parser.PhpElementTypes
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression
import com.jetbrains.php.lang.psi.visitors.PhpElementVisitor
import kotlin.math.max

class FrontendStringLiteralExpression(node: ASTNode) : FrontendPhpExpression(node), StringLiteralExpression {
  override fun accept(phpElementVisitor: PhpElementVisitor) {
    phpElementVisitor.visitPhpStringLiteralExpression(this)
  }

  override fun getContents(): String {
    return ""
  }

  override fun isHeredoc(): Boolean {
    return (getNode().getElementType() == PhpElementTypes.HEREDOC)
  }

  // A heredoc is named by its label: "<<<'EOT'" gives EOT.
  override fun getName(): String? {
    return if (isHeredoc()) getFirstChild().text.substring(3).trim().trim('\'', '"') else super.getName()
  }

  override fun isSingleQuote(): Boolean {
    val firstType: IElementType = getFirstChild().getNode().getElementType()
    // For a heredoc, index 3 is the first character after "<<<", so "<<<'EOT'" counts as
    // single-quoted, the same as a nowdoc.
    return (firstType == PhpTokenTypes.chLSINGLE_QUOTE || firstType == PhpTokenTypes.HEREDOC_START && getFirstChild().textToCharArray().get(3) == '\''
           )
  }

  override fun isValidHost(): Boolean {
    val length: Int = textLength
    if (isHeredoc()) {
      // A heredoc is judged only by its total length, and its start and end tokens are not
      // inspected.
      return length > 7
    }

    if (getNode().getElementType() == PhpDocElementTypes.phpDocString) {
      val text: CharSequence = getNode().getChars()
      // A PhpDoc string must both start and end with a double quote.
      return length >= 2 && StringUtil.startsWithChar(text, '"') && StringUtil.endsWithChar(text, '"')
    }

    val children: Array<ASTNode> = getNode().getChildren(null)
    // Any other literal needs a string-edge token as both its first and last child, so an
    // unterminated literal with no closing edge is not a valid host.
    if (children.size >= 2) {
      if (PhpTokenTypes.tsSTRING_EDGE.contains(children.get(0).getElementType())) {
        if (PhpTokenTypes.tsSTRING_EDGE.contains(children.get(children.size - 1).getElementType())) {
          return true
        }
      }
    }
    return false
  }

  override fun updateText(text: String): PsiLanguageInjectionHost {
    var text: String = text
    if (isHeredoc()) {
      if (!text.startsWith("<<<")) {
        // A bare body is wrapped in an echo statement that reuses the current label on both sides,
        // so it parses as a complete heredoc.
        text = "echo <<<" + getName() + "\n" + text + "\n" + getName() + ";\n"
      }
      else if (!text.endsWith("\n")) {
        text += "\n"
      }
    }
    else {
      // For example, if the literal starts with ' and the new text is a'b, the unquoted text stays
      // a'b, the escape step makes it a\'b, and the result is 'a\'b'.
      text = StringUtil.unquoteString(text)
      // re-quote with the original quote character, escaping it inside the text
      val q: Char = getNode().getChars().get(0)
      text = text.replace(q.toString().toRegex(), "\\\\" + q)
      text = q.toString() + text + q
    }
    val newExpr: StringLiteralExpression = createFirstFromText(getProject(), StringLiteralExpression::class.java, text)

    // replace returns the copy now in the tree, and that copy, not newExpr, is what the caller
    // gets.
    return this.replace(newExpr) as StringLiteralExpression
  }

  override fun getValueRange(): TextRange {
    if (!isHeredoc()) {
      // For 'abc' of length 5 this gives 1..4, and max keeps a literal of length 0 or 1 from
      // giving an end below the start.
      return TextRange(1, max(1, getTextLength() - 1))
    }
    val s: Int = getFirstChild().getTextLength()
    val end: PsiElement? = findChildByType<PsiElement?>(PhpTokenTypes.HEREDOC_END)
    // Without a closing token, the range runs to the end of the text.
    val e: Int = if (end != null) (getTextLength() - end.getTextLength()) else getTextLength()

    return TextRange(s, e)
  }

  override fun createLiteralTextEscaper(): LiteralTextEscaper<out PsiLanguageInjectionHost> {
    throw UnsupportedOperationException("Unsupported for StringLiteralExpressionImplBasic")
  }

  companion object {
    private fun createDummyFile(p: Project, fileText: String): PsiFile {
      // The "<?php\n" prefix makes the text parse as PHP code and not as inline HTML, and false
      // keeps the file out of PSI change events.
      return PsiFileFactory.getInstance(p).createFileFromText("DUMMY__." + PhpFileType.INSTANCE.getDefaultExtension(), PhpFileType.INSTANCE, "<?php\n" + fileText, System.currentTimeMillis(), false)
    }

    fun <T : PsiElement> createFirstFromText(p: Project, aClass: Class<T>, text: String): T {
      val ret: ArrayList<PsiElement?> = ArrayList<PsiElement?>()
      // collects matching elements in visiting order; children of a match are not visited
      createDummyFile(p, text).accept(object : PhpElementVisitor() {
        override fun visitElement(element: PsiElement) {
          if (aClass.isInstance(element)) {
            ret.add(element)
          }
          else {
            element.acceptChildren(this)
          }
        }
      })
      // If no element of the class is found, get(0) throws IndexOutOfBoundsException, and the
      // unchecked cast relies on the isInstance check above.
      return ret.get(0) as T
    }
  }
}

/*
 * Parses short PHP snippets and checks what the frontend PSI wrappers read from them, and that
 * updateText rewrites a literal in place. php returns the parsed file with an open tag and newline
 * put in front, and all and first pick nodes by type in source order.
 */
package com.intellij.php.frontend.lang

import com.intellij.openapi.util.TextRange
import com.intellij.php.frontend.all
import com.intellij.php.frontend.first
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendArrayCreationExpression
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendAssignmentExpression
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendFunction
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendNamespaceReference
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpNamespace
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpUse
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpUseListImpl
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendStringLiteralExpression
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

/** Namespaces, use statements, strings, arrays and assignments (J12 to J15). */
class NamespacesTest {
  @Test
  fun `J12 a namespace holds its statements and its reference gives one segment per identifier`() {
    // The semicolon-form namespace comes first in the text, so n is that one and b is the braced
    // one.
    val (n, b) = php("namespace A\\B\\C;\nfunction f() {}\nnamespace D { function g() {} }").all<FrontendPhpNamespace>()
    assertFalse(n.isBraced)
    assertTrue(b.isBraced)
    assertEquals("C", n.name)
    assertEquals("f", n.statements!!.first<FrontendFunction>().name)
    assertEquals("g", b.statements!!.first<FrontendFunction>().name)
    val ref = n.first<FrontendNamespaceReference>()
    // Ranges are relative to the reference: A is at 0 to 1 and B at 2 to 3, while C is read as the
    // name instead.
    assertEquals(listOf(TextRange(0, 1), TextRange(2, 3)), ref.references.map { it.rangeInElement })
    assertTrue(ref.references.all { it.element === ref })
  }

  @Test
  fun `J13 a use statement reads its name and an empty alias`() {
    val list = php("use A\\B as C;").first<FrontendPhpUseListImpl>()
    val use = list.first<FrontendPhpUse>()
    assertEquals("B", use.name)
    assertEquals("", use.aliasName)
    assertEquals(0, list.declarations.size)
  }

  @Test
  fun `J14 a string literal reads its kind, host validity and value range`() {
    // The last literal is a nowdoc, whose quoted label makes it count as both heredoc and
    // single-quoted.
    val (s, d, h, n) = php("f('ab', \"cd\", <<<EOT\nxy\nEOT, <<<'EOT'\nxy\nEOT);").all<FrontendStringLiteralExpression>()
    assertTrue(s.isSingleQuote && !s.isHeredoc && s.isValidHost)
    // The range leaves out the quotes: 'ab' is four characters long, so the value is 1 to 3.
    assertEquals(TextRange(1, 3), s.valueRange)
    assertTrue(!d.isSingleQuote && d.isValidHost)
    assertTrue(h.isHeredoc && !h.isSingleQuote && h.isValidHost)
    // The range leaves out the <<<EOT line and the closing label, which gives exactly xy.
    assertEquals("xy", h.text.substring(h.valueRange.startOffset, h.valueRange.endOffset))
    assertTrue(n.isHeredoc && n.isSingleQuote)
  }

  @Test
  fun `an unterminated string and a heredoc of seven characters are not valid hosts`() {
    val (heredoc, string) = php("f(<<<A\nA, \"ab);").all<FrontendStringLiteralExpression>()
    assertFalse(heredoc.isValidHost)
    assertFalse(string.isValidHost)
  }

  @Test
  fun `J14 updateText puts a literal requoted with its own quote into the tree`() {
    val file = php("\$a = 'x';")
    val literal = file.first<FrontendStringLiteralExpression>().updateText("it's")
    // The apostrophe is escaped because the literal keeps its single quotes.
    assertEquals("'it\\'s'", literal.text)
    // The returned literal is the node that the file now holds.
    assertSame(literal, file.first<FrontendStringLiteralExpression>())
    assertEquals("<?php\n\$a = 'it\\'s';", file.text)
  }

  @Test
  fun `J14 updateText with a bare heredoc body keeps the literal's label`() {
    val file = php("\$s = <<<TXT\nhello\nTXT;\n")
    // The old TXT label is kept around the new body, and the semicolon stays outside the literal.
    assertEquals("<<<TXT\nbye\nTXT", file.first<FrontendStringLiteralExpression>().updateText("bye").text)
  }

  @Test
  fun `J15 arrays read their syntax and an assignment its variable and value`() {
    val (short, long) = php("\$a = [1] + array(2);").all<FrontendArrayCreationExpression>()
    assertTrue(short.isShortSyntax)
    assertFalse(long.isShortSyntax)
    val a = php("\$a .= /** @var int */ \$b . 1;").first<FrontendAssignmentExpression>()
    assertEquals("\$a", a.variable?.text)
    assertEquals("\$b . 1", a.value?.text)
  }
}

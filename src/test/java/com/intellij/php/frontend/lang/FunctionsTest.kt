/*
 * Parses functions, closures, constructor-promoted fields and calls, then checks what their PSI
 * accessors return. This covers parameters and their flags, return types, doc comments found
 * through a closure's surroundings, modifiers of promoted fields, and argument lookup by position
 * or name.
 */
package com.intellij.php.frontend.lang

import com.intellij.php.frontend.all
import com.intellij.php.frontend.first
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendFunction
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendParameterList
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpPromotedField
import com.jetbrains.php.lang.psi.elements.PhpModifier
import com.jetbrains.php.lang.psi.elements.PhpModifier.Abstractness.IMPLEMENTED
import com.jetbrains.php.lang.psi.elements.PhpModifier.Access.*
import com.jetbrains.php.lang.psi.elements.PhpModifier.State.DYNAMIC
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

/** Functions, closures, parameters and argument lists (J6, J9, J10). */
class FunctionsTest {
  /**
   * Named functions are dropped first, so the docComment calls that follow run on closures only.
   */
  private fun closures(code: String) = php(code).all<FrontendFunction>().filter { it.isClosure }

  @Test
  fun `J6 a function reads its parameters, by-reference ones and return type`() {
    val (f, g) = php("function f(&\$a, \$b): int {}\nfunction g() {}").all<FrontendFunction>()
    assertEquals(listOf("&\$a", "\$b"), f.parameters.map { it.text })
    assertEquals("\$b", f.getParameter(1)?.text)
    // f marks $a with "&", so hasRefParams is true. getParameter(1) is the second parameter, and
    // on g, which has none, index 0 gives null rather than throwing.
    assertTrue(f.hasRefParams() && !f.isClosure)
    assertEquals("int", f.returnType?.text)
    assertEquals(0, g.parameters.size)
    assertNull(g.getParameter(0))
    assertFalse(g.hasRefParams())
    assertNull(g.returnType)
  }

  @Test
  fun `J6 a closure finds its doc comment on itself, its return, its argument list or its statement`() {
    val code = "\$h = /** c */ function() {};\nfunction g() {\n  /** r */\n  return function() {};\n}\nf(/** a */ function() {});\n/** s */\n\$f = function() {};"
    // The four closures sit in four different places: right after a comment in an expression, in a
    // return, as an argument, and on the right of an assignment statement.
    assertEquals(listOf("/** c */", "/** r */", "/** a */", "/** s */"), closures(code).map { it.docComment?.text })
  }

  @Test
  fun `a closure that is not the first argument does not take the argument list's doc comment`() {
    // The comment precedes the literal 1, which is the first argument, so the closure in second
    // place gets no doc comment.
    assertNull(closures("f(/** a */ 1, function() {});").single().docComment)
  }

  @Test
  fun `J9 a parameter reads optional, variadic, by reference, default value and type`() {
    val (a, b, c) = php("function f(int &\$a, \$b = 5, ...\$c) {}").first<FrontendFunction>().parameters
    assertTrue(a.isPassByRef && !a.isOptional && !a.isVariadic)
    assertEquals("int", a.typeDeclaration?.text)
    // $b has a default, so it is optional; "...$c" is variadic yet not optional and has no
    // default.
    assertTrue(b.isOptional && !b.isPassByRef)
    assertEquals("5", b.defaultValue?.text)
    assertTrue(c.isVariadic && !c.isOptional)
    assertNull(c.defaultValue)
  }

  @Test
  fun `J9 a promoted field reads access, set access, readonly and the doc comment before the list`() {
    val (p, q, r, s) = php("readonly class R { function __construct(/** d */ private(set) string \$p, protected int \$q) {} }\n" +
                           "class S { function __construct(public READONLY int \$r, public \$s) {} }").all<FrontendPhpPromotedField>()
    // p has no plain access keyword, so access is PUBLIC, and private(set) supplies the set access
    // PRIVATE. q's set access is null.
    assertEquals(PhpModifier.instance(PUBLIC, PRIVATE, IMPLEMENTED, DYNAMIC), p.modifier)
    assertEquals(PhpModifier.instance(PROTECTED, null, IMPLEMENTED, DYNAMIC), q.modifier)
    // p and q are readonly through the readonly class R, r through its upper-case keyword, and s
    // has neither.
    assertTrue(p.isReadonly && q.isReadonly && r.isReadonly)
    assertFalse(s.isReadonly)
    // The comment sits before p, the first parameter; q, which follows it, gets none.
    assertEquals("/** d */", p.docComment?.text)
    assertNull(q.docComment)
  }

  @Test
  fun `J10 an argument list gives its arguments by index and by name, the name first`() {
    val args = php("f(1, /* c */ SIZE: 3);").first<FrontendParameterList>()
    assertEquals(listOf("1", "3"), args.parameters.map { it.text })
    assertEquals("3", args.getParameter(1)?.text)
    // SIZE matches the lookup "size", so names compare without case.
    assertEquals("3", args.getParameter("size")?.text)
    assertEquals("3", args.getParameter("size", 0)?.text)
    // With both a name and an index, the name is tried first and the index is the fallback:
    // "other" finds nothing, so index 0 yields "1". Index 2 is past the end and gives null.
    assertEquals("1", args.getParameter("other", 0)?.text)
    assertNull(args.getParameter(2))
  }

  @Test
  fun `a named argument is found across comments before its colon`() {
    // A comment between the argument name and its colon does not stop the match.
    assertEquals("3", php("f(size /* c */ : 3);").first<FrontendParameterList>().getParameter("size")?.text)
  }
}

/*
 * Parses small PHP snippets and checks how doc comments find their owners and var tag, and how doc
 * types report name, range, namespace and reference. Results are gathered in document order and
 * destructured, so each snippet's element order is part of what is tested.
 */
package com.intellij.php.frontend.lang

import com.intellij.openapi.util.TextRange
import com.intellij.php.frontend.all
import com.intellij.php.frontend.first
import com.intellij.php.frontend.lang.documentation.phpdoc.psi.impl.FrontendPhpDocComment
import com.intellij.php.frontend.lang.documentation.phpdoc.psi.impl.FrontendPhpDocType
import com.jetbrains.php.lang.psi.elements.Function
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

/** Doc comments and doc types (J16, J17). */
class DocCommentsTest {
  /**
   * owner may be null, hence "it?.text" in the expectations.
   */
  private fun owners(code: String) = php(code).all<FrontendPhpDocComment>().map { it.owner }

  @Test
  fun `J16 a doc comment's owner is the next element, the first of a group or a class past its attributes`() {
    val code = "/** f */\nfunction f() {}\nclass C {\n  /** a */\n  public \$a, \$b;\n  /** x */\n  const X = 1, Y = 2;\n}\n" +
               "/** k */\nconst K = 1, L = 2;\n#[A] /** t */ class T {}\nnamespace N;\n/** g */\nfunction g() {}"
    // For a list, the owner is its first member: "$a" of "$a, $b", "X = 1" of the class constants
    // and "K = 1" at top level. A comment after an attribute yields the whole class, attribute
    // included, and the function after "namespace N;" still owns its comment.
    assertEquals(listOf("function f() {}", "\$a", "X = 1", "K = 1", "#[A] /** t */ class T {}", "function g() {}"), owners(code).map { it?.text })
  }

  @Test
  fun `J16 a doc comment before an assignment, return or argument list belongs to the closure`() {
    val owners = owners("/** s */\n\$f = function() {};\nfunction g() {\n  /** r */\n  return function() {};\n}\nf(/** a */ function() {});")
    // All three comments, before an assignment, inside a function before return, and inside an
    // argument list, must resolve to a closure.
    assertEquals(listOf(true, true, true), owners.map { it is Function && it.isClosure })
  }

  @Test
  fun `J16 the var tag is the one @var or @type tag, none when there are two`() {
    // The three comments destructure in order. The third holds two @var tags and so yields no
    // varTag at all.
    val (one, type, two) = php("/** @var int \$x */\n\$x = 1;\n/** @type int */\n\$y = 2;\n/**\n * @var int\n * @var string\n */\n\$z = 3;")
      .all<FrontendPhpDocComment>()
    assertEquals("@var", one.varTag?.name)
    assertEquals("@type", type.varTag?.name)
    assertNull(two.varTag)
  }

  @Test
  fun `J17 a doc type reads its name, range, namespace and is its own soft reference`() {
    val (i, foo, self) = php("/**\n * @param ?int|Foo \$x\n * @return \$this\n */\nfunction f(\$x) {}").all<FrontendPhpDocType>()
    assertEquals("int", i.name)
    // In "?int" the name starts after the "?", giving the range 1 to 4; "$this" has no prefix and
    // spans 0 to 5.
    assertEquals(TextRange(1, 4), i.rangeInElement)
    assertEquals("\$this", self.name)
    assertEquals(TextRange(0, 5), self.rangeInElement)
    // int counts as absolute, with namespace "\" and FQN "int"; Foo has an empty namespace and is
    // relative.
    assertEquals("\\", i.immediateNamespaceName)
    assertTrue(i.isAbsolute)
    assertEquals("int", i.fqn)
    assertEquals("Foo", foo.name)
    assertEquals("", foo.immediateNamespaceName)
    assertFalse(foo.isAbsolute)
    // The type serves as its own reference and resolves to itself. Being soft, an unresolved type
    // is not reported as an error.
    assertTrue(i.isSoft)
    assertSame(i, i.resolve())
    assertSame(i, i.reference)
  }

  @Test
  fun `J17 a doc type with no name is named by nothing and spans the whole element`() {
    // "[]" has no name, so the name is empty and the range covers the whole element, from 0 to
    // textLength.
    val type = php("/** @throws [] */\nfunction f() {}").first<FrontendPhpDocType>()
    assertEquals("", type.name)
    assertEquals(TextRange(0, type.textLength), type.rangeInElement)
  }
}

/*
 * Parses declarations and checks the PSI accessors of named elements: name, case-sensitive name,
 * FQN, doc comment, class kind and flags, extends and implements lists, and method modifiers. It
 * also covers odd spellings, such as a class named readonly, a name after "&" and a comment, and a
 * method with no name.
 */
package com.intellij.php.frontend.lang

import com.intellij.php.frontend.all
import com.intellij.php.frontend.first
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendConstant
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendFunction
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendMethod
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpClass
import com.jetbrains.php.lang.psi.elements.PhpModifier
import com.jetbrains.php.lang.psi.elements.PhpModifier.Abstractness.*
import com.jetbrains.php.lang.psi.elements.PhpModifier.Access.*
import com.jetbrains.php.lang.psi.elements.PhpModifier.State.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/** Named elements, classes and methods (J3 to J5). */
class NamedElementsTest {
  @Test
  fun `J3 a named element reads its name, FQN and doc comment`() {
    val f = php("/** d */\nfunction PS_UNRESERVE_PREFIX_list() {}").first<FrontendFunction>()
    // The expected name is "list" for both name and nameCS, with FQN "\list", and reading icon
    // throws UnsupportedOperationException.
    assertEquals("list", f.name)
    assertEquals("list", f.nameCS.toString())
    assertEquals("\\list", f.fqn)
    assertEquals("/** d */", f.docComment?.text)
    assertThrows<UnsupportedOperationException> { f.icon }
  }

  @Test
  fun `J3 the first declaration of a namespace without braces takes the doc comment before its group`() {
    val (cart, two) = php("namespace Shop;\n\n/** Cart doc. */\nclass Cart {}\n/** Two. */\nclass Two {}").all<FrontendPhpClass>()
    // Cart is the first declaration after "namespace Shop;" and still gets the comment before it.
    // Two takes its own comment, and both constants of the group share one.
    assertEquals("/** Cart doc. */", cart.docComment?.text)
    assertEquals("/** Two. */", two.docComment?.text)
    val (one, second) = php("namespace Cfg;\n/** c */\nconst ONE = 1, TWO = 2;").all<FrontendConstant>()
    assertEquals(listOf("/** c */", "/** c */"), listOf(one.docComment?.text, second.docComment?.text))
  }

  @Test
  fun `J4 a class reads its kind, finality, readonly and lists`() {
    val (i, e, c, n) = php("#[A] interface I {}\n#[A] enum E {}\nreadonly final class C extends D {}\nclass N implements I {}").all<FrontendPhpClass>()
    // The attribute does not change the kind: an interface is never final here and an enum always
    // is.
    assertTrue(i.isInterface && !i.isEnum && !i.isFinal)
    assertTrue(e.isEnum && e.isFinal && !e.isInterface)
    assertTrue(c.isFinal && c.isReadonly)
    // C's modifier is PUBLIC_FINAL_DYNAMIC and N's is PUBLIC_IMPLEMENTED_DYNAMIC. A missing
    // extends or implements list reads as empty text, not null.
    assertEquals(PhpModifier.PUBLIC_FINAL_DYNAMIC, c.modifier)
    assertEquals("extends D", c.extendsList.text)
    assertEquals("", c.implementsList.text)
    assertFalse(n.isFinal || n.isReadonly)
    assertEquals(PhpModifier.PUBLIC_IMPLEMENTED_DYNAMIC, n.modifier)
    assertEquals("implements I", n.implementsList.text)
  }

  @Test
  fun `a class named readonly is not readonly unless it has the keyword too`() {
    val (plain, marked) = php("class readonly {}\nreadonly class readonly {}").all<FrontendPhpClass>()
    assertEquals("readonly", plain.name)
    // The word readonly used only as the class name must not mark the class readonly.
    assertFalse(plain.isReadonly)
    assertTrue(marked.isReadonly)
  }

  @Test
  fun `J5 a method reads access, abstract over final, static and the name after &`() {
    val (m, n, p) = php("abstract class C {\n  abstract final protected static function & /* c */ m();\n  function n() {}\n  #[A] final private function p() {}\n}")
      .all<FrontendMethod>()
    assertEquals("m", m.name)
    // m has both abstract and final, and abstract wins in its modifier. The "&" and the comment
    // before m do not hide its name.
    assertEquals(PhpModifier.instance(PROTECTED, ABSTRACT, STATIC), m.modifier)
    // n has no modifiers, so it defaults to public, implemented and dynamic; p's attribute does
    // not hide final or private.
    assertEquals(PhpModifier.instance(PUBLIC, IMPLEMENTED, DYNAMIC), n.modifier)
    assertEquals(PhpModifier.instance(PRIVATE, FINAL, DYNAMIC), p.modifier)
  }

  @Test
  fun `J5 a method with no name is named by nothing`() {
    // A method without a name token returns the empty string, not null.
    assertEquals("", php("class K { public function () {} }").first<FrontendMethod>().name)
  }
}

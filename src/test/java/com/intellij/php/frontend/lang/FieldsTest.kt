/*
 * Parses class members and top-level constants, then reads the PSI accessors for field and
 * constant lists, constants and modifier lists. The checks cover shared types, defaults, the
 * parent list, doc comment sharing, and how modifier keywords, including set-only visibility and
 * upper-case spellings, are read.
 */
package com.intellij.php.frontend.lang

import com.intellij.php.frontend.all
import com.intellij.php.frontend.first
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendConstant
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendField
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendParameterList
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpClassConstantsList
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpClassFieldsList
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpModifierList
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

/** Fields, class constants, constants and modifier lists (J7, J8, J11). */
class FieldsTest {
  @Test
  fun `J7 fields of one list share the type, take a default only after = and know their list`() {
    val list = php("class C { public int \$a = 1, \$b; }").first<FrontendPhpClassFieldsList>()
    val (a, b) = list.fields
    // In "public int $a = 1, $b" only $a has "=", so only it has a default. assertSame then proves
    // both fields return the very same type element.
    assertEquals("1", a.defaultValue?.text)
    assertNull(b.defaultValue)
    assertEquals("int", a.typeDeclaration?.text)
    assertSame(a.typeDeclaration, b.typeDeclaration)
    assertSame(list, a.parentList)
    assertEquals("public", list.getModifierList()?.text)
  }

  @Test
  fun `J7 a class constants list gives its constants with their type`() {
    val list = php("class C { const int X = 1, Y = 2; }").first<FrontendPhpClassConstantsList>()
    // Names come without their values; the type int written before X also applies to Y, at index
    // 1.
    assertEquals(listOf("X", "Y"), list.fields.map { it.name })
    assertTrue(list.fields.all { it.isConstant })
    assertEquals("int", list.fields[1].typeDeclaration?.text)
    assertEquals("2", list.fields[1].defaultValue?.text)
  }

  @Test
  fun `a readonly name directly in an argument list is not the keyword`() {
    // readonly is used here as the name of a named argument inside f(...), and the keyword lookup
    // must return null for it.
    assertNull(FrontendField.getReadonlyKeyword(php("f(readonly: 1);").first<FrontendParameterList>()))
  }

  @Test
  fun `J8 a constant reads its value and one doc comment serves the whole group`() {
    val (a, b) = php("/** d */\nconst A = 1, B = 2;").all<FrontendConstant>()
    assertEquals("1", a.value?.text)
    assertEquals("2", b.value?.text)
    // Both constants of one const statement return the single doc comment before the statement.
    assertEquals("/** d */", a.docComment?.text)
    assertEquals("/** d */", b.docComment?.text)
  }

  @Test
  fun `J11 a modifier list ignores set-only visibility`() {
    val m = php("class C { public private(set) static READONLY int \$x; }").first<FrontendPhpModifierList>()
    // private(set) restricts only writing, so the field is public and not private. READONLY in
    // upper case still counts, so keyword reading ignores case.
    assertTrue(m.hasPublic() && !m.hasPrivate() && !m.hasProtected())
    assertTrue(m.hasStatic() && m.hasReadonly())
    assertFalse(m.hasFinal() || m.hasAbstract())
    // toString is the class name followed by the text cut after 25 characters, here "public
    // private(set) stati", plus "...".
    assertEquals("FrontendPhpModifierList: public private(set) stati...", m.toString())
  }

  @Test
  fun `J11 a method modifier list reads final, abstract and protected`() {
    val m = php("class C { final abstract protected function m(); }").first<FrontendPhpModifierList>()
    assertTrue(m.hasFinal() && m.hasAbstract() && m.hasProtected())
    // On a method, final, abstract and protected all read true together, while public, static and
    // readonly stay false.
    assertFalse(m.hasPublic() || m.hasStatic() || m.hasReadonly())
  }

  @Test
  fun `a spaced set-only visibility alone gives no visibility`() {
    // Spaces inside "( set )" still mark a set-only visibility, so it adds no visibility and all
    // three checks are false.
    val m = php("class C { protected ( set ) int \$x; }").first<FrontendPhpModifierList>()
    assertFalse(m.hasProtected() || m.hasPublic() || m.hasPrivate())
  }
}

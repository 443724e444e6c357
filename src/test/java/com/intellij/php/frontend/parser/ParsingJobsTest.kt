/*
 * Parses whole PHP files and bare fragments and checks three things: which PSI classes the parser
 * definition builds, how the frontend file object answers, and how the injectable and plain PHP
 * languages read text that has no open tag. parsePhp and parseIn return a parsed file, and all and
 * first walk it by type.
 */
package com.intellij.php.frontend.parser

import com.intellij.php.frontend.all
import com.intellij.php.frontend.editor.FrontendPhpFileImpl
import com.intellij.php.frontend.first
import com.intellij.php.frontend.lang.documentation.phpdoc.psi.impl.FrontendPhpDocComment
import com.intellij.php.frontend.lang.psi.elements.impl.*
import com.intellij.php.frontend.parseIn
import com.intellij.php.frontend.parsePhp
import com.intellij.psi.PsiElement
import com.intellij.psi.impl.source.tree.CompositeElement
import com.jetbrains.php.lang.PhpLanguage
import com.jetbrains.php.lang.documentation.phpdoc.parser.BasicPhpParserDefinition
import com.jetbrains.php.lang.lexer.PhpTokenTypes
import com.jetbrains.php.lang.psi.elements.impl.GroupStatementImpl
import com.jetbrains.php.lang.psi.elements.impl.GroupStatementSimpleImpl
import com.jetbrains.php.lang.psi.elements.impl.PhpEchoStatementImpl
import com.jetbrains.php.lang.psi.stubs.PhpFileElementType
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ParsingJobsTest {
  @Test
  fun `a PHP file gets the wrappers createElement names`() {
    // One snippet covers each construct: a namespace, a use, a doc comment, a class constant, a
    // field, a method with a typed default parameter, a function and a closure. ${'$'} puts a
    // dollar sign into the raw string.
    val file = parsePhp("""<?php
      namespace A;
      use B\C;
      /** Doc */
      class K { const X = 1; public ${'$'}f; function m(${'$'}p, int ${'$'}q = 2) {} }
      function g() { ${'$'}c = function () {}; }
      """.trimIndent())
    // This builds the set of runtime classes in the tree, so each wrapper only has to appear once,
    // anywhere.
    val classes = file.all<PsiElement>().map { it::class }.toSet()
    for (expected in listOf(FrontendPhpNamespace::class, FrontendPhpUseListImpl::class, FrontendPhpUse::class, FrontendPhpDocComment::class,
                            FrontendPhpClass::class, FrontendPhpClassConstantsList::class, FrontendClassConst::class,
                            FrontendPhpClassFieldsList::class, FrontendField::class, FrontendMethod::class, FrontendPhpModifierList::class,
                            FrontendParameterList::class, FrontendParameter::class, FrontendPhpParameterType::class, FrontendFunction::class,
                            FrontendAssignmentExpression::class, FrontendVariable::class, FrontendPhpExpression::class,
                            GroupStatementImpl::class, GroupStatementSimpleImpl::class)) {
      // The simple name is the failure message, so it names the missing wrapper.
      assertTrue(expected in classes, expected.simpleName)
    }
    // every composite node carries a PSI that points back at it, function bodies included
    for (element in file.all<PsiElement>().filter { it.node is CompositeElement }) {
      // A PSI built around any other node object fails this identity check.
      assertSame(element.node, element.node.psi.node, element.toString())
    }
  }

  @Test
  fun `the file answers as the frontend PHP file`() {
    // The cast fails unless the definition creates this file class.
    val file = parsePhp("<?php\nnamespace A;\nfunction f() {}\n") as FrontendPhpFileImpl
    assertEquals("PHP file", file.toString())
    assertSame(PhpFileElementType.FILE, file.node.elementType)
    // The name is empty even though the file declares namespace A.
    assertEquals("", file.mainNamespaceName)
    assertTrue(file.firstPsiChild is GroupStatementSimpleImpl)
    assertThrows<UnsupportedOperationException> { file.controlFlow }
    assertThrows<UnsupportedOperationException> { file.scope }
  }

  @Test
  fun `a fragment without an open tag is code for the injectable definition and inline HTML for the plain one`() {
    // The text has no open tag, so only the injectable language reads it as PHP code.
    val text = "\$a = 1; echo \$a;"
    val injected = parseIn(PhpLanguage.INJECTABLE_INSTANCE, text)
    assertSame(PhpLanguage.INJECTABLE_INSTANCE, injected.language)
    assertSame(BasicPhpParserDefinition.INJECTED_PHP_FILE, injected.node.elementType)
    // The assignment's text ends before the semicolon.
    assertEquals("\$a = 1", injected.first<FrontendAssignmentExpression>().text)
    assertEquals("echo \$a;", injected.first<PhpEchoStatementImpl>().text)

    val plain = parseIn(PhpLanguage.INSTANCE, text)
    // Under the plain language the text is inline HTML, with no assignment and no variable token
    // at all.
    assertTrue(plain.all<FrontendAssignmentExpression>().isEmpty())
    assertTrue(plain.all<PsiElement>().none { it.node.elementType == PhpTokenTypes.VARIABLE })
  }
}

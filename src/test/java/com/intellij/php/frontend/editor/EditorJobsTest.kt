/*
 * Exercises the registered editor handlers through two helpers. typeSpace replays a typed space
 * the way the host does and returns the text with a caret marker. select asks one selection
 * handler for its ranges on every ancestor of the element at the caret. The tests then compare the
 * resulting text pieces, in walk order, against expected strings.
 */
package com.intellij.php.frontend.editor

import com.intellij.codeInsight.editorActions.ExtendWordSelectionHandler
import com.intellij.codeInsight.editorActions.TypedHandlerDelegate
import com.intellij.ide.plugins.PluginDescriptor
import com.intellij.openapi.editor.Editor
import com.intellij.php.frontend.all
import com.intellij.php.frontend.parsePhp
import com.intellij.php.frontend.testProject
import com.intellij.php.frontend.editor.selection.FrontendPhpDocTypeSelectioner
import com.intellij.php.frontend.editor.selection.FrontendPhpElementWithDocSelectioner
import com.intellij.php.frontend.editor.selection.FrontendPhpNamespaceNameSelectioner
import com.intellij.php.frontend.editor.selection.FrontendPhpStatementGroupSelectioner
import com.intellij.php.frontend.editor.selection.FrontendPhpVariableSelectioner
import com.intellij.psi.PsiDocumentManager
import com.intellij.psi.PsiElement
import com.jetbrains.php.lang.documentation.phpdoc.parser.PhpDocElementTypes
import com.jetbrains.php.lang.parser.PhpElementTypes
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class EditorJobsTest {
  /**
   * Handlers come from the descriptor's registrations, so each test runs exactly what the plugin
   * registers, not an instance built by hand.
   */
  private fun extensions(name: String) = PluginDescriptor.getExtensions().filter { it.name() == name }.map { it.createInstance() }

  /** Types a space at `^` as the host does: into the document, commit, then the registered handler; gives text with the caret. */
  private fun typeSpace(textWithCaret: String): String {
    val offset = textWithCaret.indexOf('^')
    val file = parsePhp(textWithCaret.replace("^", ""))
    val documents = PsiDocumentManager.getInstance(testProject)
    val document = documents.getDocument(file)
    val editor = Editor(document)
    // The order matters. The space goes into the document first and the caret moves after it, and
    // the commit brings the PSI in line with the document before charTyped inspects the tree.
    document.insertString(offset, " ")
    editor.caretModel.moveToOffset(offset + 1)
    documents.commitDocument(document)
    (extensions("typedHandler").single() as TypedHandlerDelegate).charTyped(' ', testProject, editor, file)
    // The marker goes back at the caret offset left by the handler, so each expected string checks
    // both the inserted text and where the caret ends up.
    return StringBuilder(document.text).insert(editor.caretModel.offset, '^').toString()
  }

  /** What the handler of the class selects on each element from the caret `^` up, as the host walks. */
  private inline fun <reified T> select(textWithCaret: String): List<String> {
    val offset = textWithCaret.indexOf('^')
    val text = textWithCaret.replace("^", "")
    val file = parsePhp(text)
    val handler = extensions("extendWordSelectionHandler").filterIsInstance<T>().single() as ExtendWordSelectionHandler
    val editor = Editor(PsiDocumentManager.getInstance(testProject).getDocument(file))
    // The walk climbs from the leaf at the offset through its parents to the file. Every ancestor
    // the handler accepts adds its ranges, innermost first, and each range is cut back out of the
    // clean text.
    return generateSequence(file.findElementAt(offset)) { it.parent }.filter { handler.canSelect(it) }
      .flatMap { handler.select(it, text, offset, editor) }.map { text.substring(it.startOffset, it.endOffset) }.toList()
  }

  @Test
  fun `J18 a space after the doc comment opener closes it with the caret inside`() {
    assertEquals("<?php\n/** ^ */\nfunction f() {}", typeSpace("<?php\n/**^\nfunction f() {}"))
  }

  @Test
  fun `J18 nothing is inserted inside a C-style comment or a complete doc comment`() {
    assertEquals("<?php /* /** ^ */", typeSpace("<?php /* /**^ */"))
    assertEquals("<?php\n/** ^ a */\nfunction f() {}", typeSpace("<?php\n/**^ a */\nfunction f() {}"))
  }

  @Test
  fun `J18 void HTML tags in any case, doc comments and both group kinds`() {
    // The handler's predicates are called directly here, without typing anything.
    val handler = FrontendPhpTypedHandler()
    // "BR" is upper case yet counts as a void tag, so the check ignores case; "div" is not void.
    assertTrue(handler.isSingleHtmlTag("BR"))
    assertFalse(handler.isSingleHtmlTag("div"))
    val file = parsePhp("<?php /** d */ function f() { if (1) { } }")
    assertTrue(handler.isDocComment(file.all<PsiElement>().first { it.node.elementType == PhpDocElementTypes.DOC_COMMENT }))
    // Both blocks are found by text starting with "{ ". In pre-order the function body comes first
    // and the if body second, so they are expected as GROUP_STATEMENT and NON_LAZY_GROUP_STATEMENT
    // in that order.
    val groups = file.all<PsiElement>().filter { it.text.startsWith("{ ") }
    assertEquals(listOf(PhpElementTypes.GROUP_STATEMENT, PhpElementTypes.NON_LAZY_GROUP_STATEMENT), groups.map { it.node.elementType })
    assertTrue(groups.all { handler.isGroupStatement(it) })
    // groups[1].parent is the if statement that holds the inner block; the statement itself must
    // not count as a group.
    assertFalse(handler.isGroupStatement(groups[1].parent))
  }

  @Test
  fun `J19 a variable selects whole, never without the dollar`() {
    // With the caret inside the name, the only range returned is the whole "$abc", dollar
    // included.
    assertEquals(listOf("\$abc"), select<FrontendPhpVariableSelectioner>("<?php \$a^bc = 1;"))
  }

  @Test
  fun `J20 both group kinds select the block and its inside`() {
    val text = "<?php function f() { if (1) { ret^urn; } }"
    // The expected order follows the upward walk: the inner block, then its inside without braces,
    // then the outer block and its inside. The last range is the full file text.
    assertEquals(listOf("{ return; }", " return; ", "{ if (1) { return; } }", " if (1) { return; } ", text.replace("^", "")),
                 select<FrontendPhpStatementGroupSelectioner>(text))
  }

  @Test
  fun `J21 a qualified namespace name selects its prefixes from the qualifier's start`() {
    // With the caret on C, the first range is the base "C". Then come the prefixes measured from
    // the start of the qualifier: "A", "A\B" and "A\B\C".
    assertEquals(listOf("C", "A", "A\\B", "A\\B\\C"), select<FrontendPhpNamespaceNameSelectioner>("<?php namespace A\\B\\^C;"))
  }

  @Test
  fun `J21 a namespace with no qualifier gives the base range only`() {
    // With no qualifier there are no prefixes, so only "Abc" comes back.
    assertEquals(listOf("Abc"), select<FrontendPhpNamespaceNameSelectioner>("<?php namespace A^bc;"))
  }

  @Test
  fun `J22 a doc type selects itself, then the whole union`() {
    // The caret in "string" gives that type first, then the union "int|string" that contains it.
    assertEquals(listOf("string", "int|string"), select<FrontendPhpDocTypeSelectioner>("<?php /** @var int|str^ing */ \$a = 1;"))
  }

  @Test
  fun `J23 a declaration selects together with the doc comment before it`() {
    // The joined range runs from the doc comment through the function and includes the line break
    // between them.
    assertTrue("/** D */\nfunction f() {}" in select<FrontendPhpElementWithDocSelectioner>("<?php\n/** D */\nfunction ^f() {}"))
  }

  @Test
  fun `J23 the first declaration of a namespace without braces selects with the doc comment before its group`() {
    // Cart is the first declaration under a namespace without braces, and its range still starts
    // at the doc comment before it.
    assertTrue("/** D */\nclass Cart {}" in select<FrontendPhpElementWithDocSelectioner>("<?php\nnamespace Shop;\n/** D */\nclass ^Cart {}\nclass Two {}"))
  }

  @Test
  fun `J23 from the doc comment only a declaration right after it joins`() {
    assertTrue("/** D */function f() {}" in select<FrontendPhpElementWithDocSelectioner>("<?php\n/** ^D */function f() {}"))
    assertFalse(select<FrontendPhpElementWithDocSelectioner>("<?php\n/** ^D */\nfunction f() {}").any { it.endsWith("}") && it.startsWith("/**") })
  }
}

/*
 * Covers highlighting and action-routing registrations. Highlighters are taken from the
 * descriptor, and their lexers or iterators are walked to record each token's range and type. The
 * strategy customizers are queried with editors whose documents come from named virtual files or
 * from no file at all. One helper toggles a system property around a single call. The arrangement
 * grouper is fed PSI and must leave the file untouched.
 */
package com.intellij.php.frontend.highlighter

import com.intellij.ide.plugins.PluginDescriptor
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.colors.EditorColorsScheme
import com.intellij.openapi.editor.highlighter.EditorHighlighter
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.fileTypes.EditorHighlighterProvider
import com.intellij.openapi.fileTypes.FileTypes
import com.intellij.openapi.fileTypes.SyntaxHighlighter
import com.intellij.openapi.options.colors.ColorSettingsPage
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.php.frontend.first
import com.intellij.php.frontend.parsePhp
import com.intellij.php.frontend.testProject
import com.intellij.psi.codeStyle.arrangement.group.ArrangementGroupingRule
import com.jetbrains.php.arrangement.PhpArrangementGrouperFactory
import com.jetbrains.php.arrangement.PhpArrangementInfo
import com.jetbrains.php.arrangement.PhpElementArrangementEntryBase
import com.jetbrains.php.lang.PhpFileType
import com.jetbrains.php.lang.highlighter.BasicPhpColorPageHighlighter.ATTRIBUTE_MAP
import com.jetbrains.php.lang.highlighter.BasicPhpColorsAndFontsPage.TYPE_MAP
import com.jetbrains.php.lang.lexer.PhpTokenTypes
import com.jetbrains.php.lang.psi.elements.Field
import com.jetbrains.php.lang.psi.elements.Method
import com.jetbrains.rd.ide.model.ActionCallStrategyKind
import com.jetbrains.rdclient.actions.ActionCallStrategy
import com.jetbrains.rdclient.actions.base.BackendDelegatingActionCustomization
import com.jetbrains.rdclient.editorActions.cwm.FrontendEditorActionHandlerStrategyCustomizer
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class HighlightingJobsTest {
  /**
   * single throws when a name has no registration or more than one, so each name used here must be
   * registered exactly once.
   */
  private inline fun <reified T> registered(name: String): T = PluginDescriptor.getExtensions().single { it.name() == name }.createInstance() as T

  /**
   * The colour scheme is an empty anonymous implementation; the tests read only token ranges and
   * types, never colours.
   */
  private fun highlighter(file: VirtualFile): EditorHighlighter =
    registered<EditorHighlighterProvider>("editorHighlighterProvider")
      .getEditorHighlighter(testProject, PhpFileType.INSTANCE, file, object : EditorColorsScheme {})

  /** Each token's range and type, as the highlighter's iterator walks them. */
  private fun EditorHighlighter.tokens(text: String): List<Pair<String, String>> {
    // setText must come before createIterator so that the iterator walks the new text from offset
    // 0. Each pair holds "start-end" and the token type's string.
    setText(text)
    val iterator = createIterator(0)
    val result = mutableListOf<Pair<String, String>>()
    while (!iterator.atEnd()) {
      result += "${iterator.start}-${iterator.end}" to iterator.tokenType.toString()
      iterator.advance()
    }
    return result
  }

  /**
   * The VirtualFile has only a name, so its extension alone decides whether the editor counts as
   * PHP.
   */
  private fun editorOn(fileName: String) = Editor(FileDocumentManager.getInstance().getDocument(VirtualFile(fileName)))

  private fun customStrategy(actionId: String, editor: Editor) =
    registered<FrontendEditorActionHandlerStrategyCustomizer>("rdclient.editorActionHandlerStrategyCustomizer")
      .getCustomStrategy(actionId, editor, null, DataContext { null })

  private fun commentStrategy(editor: Editor?, enabled: Boolean = true): ActionCallStrategy? {
    val key = "php.frontend.speculative.actions.enabled"
    // The property is set only for this one lookup and cleared in finally, so a failing call
    // cannot leave it set for later tests.
    System.setProperty(key, enabled.toString())
    try {
      // The DataContext answers only the "editor" key, which lets a test pass null for an action
      // that has no editor.
      return registered<BackendDelegatingActionCustomization>("rdclient.actionCustomization")
        .getActionCallStrategy(DataContext(mapOf("editor" to editor)::get), "CommentByLineComment")
    }
    finally {
      System.clearProperty(key)
    }
  }

  @Test
  fun `J24 keywords, strings, comments, variables and numbers get their keys`() {
    val highlighter = registered<SyntaxHighlighter>("lang.syntaxHighlighter")
    val text = "<?php return \$a . 'x' . 1; // c\n/** d */"
    val lexer = highlighter.highlightingLexer
    val keys = mutableMapOf<String, String>()
    lexer.start(text)
    while (lexer.tokenType != null) {
      // Keys are token texts trimmed of whitespace, and values are the joined external names of
      // their highlights. A later token with the same text overwrites an earlier entry.
      keys[text.substring(lexer.tokenStart, lexer.tokenEnd).trim()] = highlighter.getTokenHighlights(lexer.tokenType).joinToString()
      lexer.advance()
    }
    // The dot maps to an empty string because it has no highlights. The filter drops the
    // empty-text whitespace, the opener and the semicolon.
    assertEquals(mapOf("return" to "PHP_KEYWORD", "\$a" to "PHP_VAR", "'" to "PHP_STRING", "x" to "PHP_STRING", "1" to "PHP_NUMBER",
                       "// c" to "PHP_COMMENT", "/** d */" to "PHP_DOC_COMMENT", "." to ""),
                 keys.filterKeys { it.isNotEmpty() && it != "<?php" && it != ";" })
  }

  @Test
  fun `J25 an injected fragment is lexed as code with its line breaks made single`() {
    // The raw text has its variables at 0, 5 and 9 and a length of 12. The expected ranges 0-2,
    // 4-6 and 8-10 are what "$a;\n$b;\n$c;" gives, once each "\r\n" and lone "\r" count as one
    // character.
    val text = "\$a;\r\n\$b;\r\$c;"
    assertEquals(listOf("0-2", "4-6", "8-10"),
                 highlighter(VirtualFile("a.php", true)).tokens(text).filter { it.second == PhpTokenTypes.VARIABLE.toString() }.map { it.first })
    // Without the second VirtualFile argument the whole text comes back as one token, 0-12.
    assertEquals(listOf("0-${text.length}"), highlighter(VirtualFile("a.php")).tokens(text).map { it.first })
  }

  @Test
  fun `J25 the file type comes from the last extension, plain text without one`() {
    val highlighter = highlighter(VirtualFile("a.php")) as FrontendPhpHighlighter
    // a.tpl.php ends in php, so it is PHP; a.php.txt ends in txt and README has no extension, so
    // both count as plain text.
    assertEquals(PhpFileType.INSTANCE, highlighter.getFileType(testProject, VirtualFile("a.tpl.php")))
    assertEquals(FileTypes.PLAIN_TEXT, highlighter.getFileType(testProject, VirtualFile("a.php.txt")))
    assertEquals(FileTypes.PLAIN_TEXT, highlighter.getFileType(testProject, VirtualFile("README")))
  }

  @Test
  fun `J26 the colours page gives its special types at their offsets, styled from ATTRIBUTE_MAP`() {
    val page = registered<ColorSettingsPage>("colorSettingsPage")
    val highlighter = page.highlighter
    val lexer = highlighter.highlightingLexer
    val types = mutableMapOf<Int, Any>()
    lexer.start(page.demoText)
    while (lexer.tokenType != null) {
      // Types are recorded by start offset, and only offsets named in TYPE_MAP are compared. The
      // demo text must therefore place each special type exactly at its key offset.
      types[lexer.tokenStart] = lexer.tokenType
      lexer.advance()
    }
    assertEquals(TYPE_MAP, types.filterKeys { it in TYPE_MAP })
    // Each special type's highlight array must equal its ATTRIBUTE_MAP entry element by element.
    for (type in TYPE_MAP.values) assertArrayEquals(ATTRIBUTE_MAP[type], highlighter.getTokenHighlights(type))
    // An ordinary token type still gets its usual single key, PHP_VAR for a variable.
    assertEquals("PHP_VAR", highlighter.getTokenHighlights(PhpTokenTypes.VARIABLE).single().externalName)
  }

  @Test
  fun `J27 the project service's grouper registers nothing`() {
    val text = "<?php class A { public \$f; function m() {} }"
    val file = parsePhp(text)
    val grouper = registered<PhpArrangementGrouperFactory>("projectService").getPhpArrangementGrouper(ArrangementGroupingRule())
    grouper.addGroupingDependencies(PhpArrangementInfo())
    grouper.registerMethod(file.first<Method>(), PhpElementArrangementEntryBase())
    grouper.registerField(file.first<Field>(), PhpElementArrangementEntryBase())
    // The only check after feeding dependencies, a method and a field is that the file text has
    // not changed.
    assertEquals(text, file.text)
  }

  @Test
  fun `J28 match brace in a PHP file goes to the frontend first`() {
    // Only the pair of EditorMatchBrace and a .php file yields FrontendFirst.
    assertEquals(ActionCallStrategyKind.FrontendFirst, customStrategy("EditorMatchBrace", editorOn("a.php")))
  }

  @Test
  fun `J28 other actions, other files and a document without a file keep the default`() {
    assertNull(customStrategy("EditorCopy", editorOn("a.php")))
    assertNull(customStrategy("EditorMatchBrace", editorOn("a.txt")))
    // A Document built directly has no file behind it, so no file type can be found and the
    // default, null, is kept.
    assertNull(customStrategy("EditorMatchBrace", Editor(Document("<?php"))))
  }

  @Test
  fun `J29 comment actions in a PHP file run speculatively when the registry key is on`() {
    // With the key on, a .php editor gets the speculative strategy with a backend check.
    assertEquals(ActionCallStrategy.FrontendSpeculativeWithBackendCheck, commentStrategy(editorOn("a.php")))
  }

  @Test
  fun `J29 key off, no editor, no file or not PHP keep the default`() {
    // Each case removes one condition: the key is off, the context has no editor, the document has
    // no file, or the file is not PHP. Every case yields null.
    assertNull(commentStrategy(editorOn("a.php"), enabled = false))
    assertNull(commentStrategy(null))
    assertNull(commentStrategy(Editor(Document("<?php"))))
    assertNull(commentStrategy(editorOn("a.txt")))
  }
}

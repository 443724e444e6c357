/*
 * Checks the plugin descriptor in two ways. First, every extension it registers must create an
 * instance of the interface mapped to its point name, with a fixed count per name. Second, the
 * example host must print the PSI tree of a sample file to standard output.
 */
package com.intellij.php.frontend

import com.intellij.ide.plugins.PluginDescriptor
import com.intellij.ide.ExampleHost
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream

class PluginDescriptorTest {
  @Test
  fun `every registered class loads and is of its extension's type`() {
    val extensions = PluginDescriptor.getExtensions()
    // The map pins how many implementations each point name registers; for example, five selection
    // handlers. Adding or removing a registration changes this count.
    assertEquals(
      mapOf("lang.parserDefinition" to 2, "typedHandler" to 1, "extendWordSelectionHandler" to 5, "editorHighlighterProvider" to 1,
            "lang.syntaxHighlighter" to 1, "colorSettingsPage" to 1, "projectService" to 1,
            "rdclient.editorActionHandlerStrategyCustomizer" to 1, "rdclient.actionCustomization" to 1),
      extensions.groupingBy { it.name() }.eachCount())
    for (extension in extensions) {
      // getValue throws when a point name has no entry in EXTENSION_TYPES, so every registered
      // name needs a mapped interface class.
      val type = Class.forName(PluginDescriptor.EXTENSION_TYPES.getValue(extension.name()))
      assertTrue(type.isInstance(extension.createInstance()), extension.implementationClass())
    }
  }

  @Test
  fun `the example host prints the tree of the sample`() {
    val out = ByteArrayOutputStream()
    val saved = System.out
    // Output is captured by swapping System.out, and the finally block puts the old stream back
    // even if main throws.
    System.setOut(PrintStream(out, true))
    try {
      ExampleHost.main(arrayOf("stubs/com/intellij/ide/sample.php"))
    }
    finally {
      System.setOut(saved)
    }
    // Each assertion passes the whole output as its message, so a failure shows what was printed.
    val lines = out.toString().lines()
    assertTrue(lines.any { it.trim().startsWith("FrontendPhpClass: final class User extends Entity") }, out.toString())
    assertTrue(lines.any { it.trim().startsWith("FrontendMethod: public function jsonSerialize()") }, out.toString())
    assertTrue(lines.any { it.endsWith(") function [PHP_KEYWORD]") }, out.toString())
  }
}

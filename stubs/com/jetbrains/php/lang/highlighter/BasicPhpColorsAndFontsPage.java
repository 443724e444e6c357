// Stand-in for the PHP plugin's BasicPhpColorsAndFontsPage: a demo text and the special token types at its offsets.
package com.jetbrains.php.lang.highlighter;

import com.intellij.openapi.options.colors.ColorSettingsPage;
import com.intellij.psi.tree.IElementType;

import java.util.Map;

public abstract class BasicPhpColorsAndFontsPage implements ColorSettingsPage {
  private static final String DEMO_TEXT = "<?php\n/** A point. */\nclass Point {\n  function move($dx) {\n    return $dx + 1; // step\n  }\n}\n";

  /** Token start offsets in the demo text with the type that replaces the lexed one. */
  public static final Map<Integer, IElementType> TYPE_MAP = Map.of(
    DEMO_TEXT.indexOf("Point"), BasicPhpColorPageHighlighter.CLASS_NAME,
    DEMO_TEXT.indexOf("move"), BasicPhpColorPageHighlighter.FUNCTION_NAME,
    DEMO_TEXT.indexOf("$dx"), BasicPhpColorPageHighlighter.PARAMETER);

  @Override
  public String getDemoText() {
    return DEMO_TEXT;
  }
}

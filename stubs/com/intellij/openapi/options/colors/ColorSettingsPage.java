// Stand-in for the IDE platform's ColorSettingsPage: a demo text and the highlighter that colours it.
package com.intellij.openapi.options.colors;

import com.intellij.openapi.fileTypes.SyntaxHighlighter;

public interface ColorSettingsPage {
  SyntaxHighlighter getHighlighter();

  String getDemoText();
}

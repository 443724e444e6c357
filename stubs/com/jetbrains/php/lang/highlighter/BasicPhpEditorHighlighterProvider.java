// Stand-in for the PHP plugin's BasicPhpEditorHighlighterProvider: an injected fragment is lexed with the optional open tag.
package com.jetbrains.php.lang.highlighter;

import com.intellij.lexer.Lexer;
import com.intellij.openapi.fileTypes.EditorHighlighterProvider;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.jetbrains.php.lang.lexer.PhpWithOptionalOpenTagLexer;

public abstract class BasicPhpEditorHighlighterProvider implements EditorHighlighterProvider {
  protected boolean isInjected(VirtualFile file) {
    return file != null && file.isInjected();
  }

  protected Lexer getBaseLexer(Project project, VirtualFile file) {
    return isInjected(file) ? new PhpWithOptionalOpenTagLexer() : null;
  }
}

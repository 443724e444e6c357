// Stand-in for the IDE platform's TypedHandlerDelegate: told of each character typed into an editor.
package com.intellij.codeInsight.editorActions;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;

public abstract class TypedHandlerDelegate {
  public enum Result { CONTINUE, STOP }

  /** Called after the character is in the document and the document is committed. */
  public Result charTyped(char c, Project project, Editor editor, PsiFile file) {
    return Result.CONTINUE;
  }
}

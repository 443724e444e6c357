// Stand-in for the PHP plugin's BasicPhpTypedHandler: a typed space goes to the one-line doc comment hook.
package com.jetbrains.php.lang.editor;

import com.intellij.codeInsight.editorActions.TypedHandlerDelegate;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

public abstract class BasicPhpTypedHandler extends TypedHandlerDelegate {
  /**
   * Only a typed space is acted on here; the PHP plugin's handler also reacts to other typed
   * characters.
   */
  @Override
  public Result charTyped(char c, Project project, Editor editor, PsiFile file) {
    return c == ' ' ? tryToAddOneLineDocComment(editor, editor.getCaretModel().getOffset(), file, project) : Result.CONTINUE;
  }

  protected abstract Result tryToAddOneLineDocComment(Editor editor, int offset, PsiFile file, Project project);

  /** A doc comment closed by its own `*` `/`. */
  protected boolean isCompleteDocComment(PsiElement docComment) {
    String text = docComment.getText();
    return text.length() > 4 && text.endsWith("*/");
  }

  protected abstract void showMemberLookUp(Project project, Editor editor);

  protected abstract boolean isOpenTagStringInsideXmlTag(char c, Editor editor, PsiFile file, int offset);

  protected abstract void tryToMoveSemicolon(PsiFile file, Editor editor);

  protected abstract boolean isAutoInsertFullPhpOpenTag();

  protected abstract boolean isInsertClosingHtmlTagInPhpDoc();

  public abstract boolean isSingleHtmlTag(String tagName);

  protected abstract void showCompletion(Editor editor);

  protected abstract boolean isDocComment(PsiElement element);

  protected abstract boolean isGroupStatement(PsiElement parent);
}

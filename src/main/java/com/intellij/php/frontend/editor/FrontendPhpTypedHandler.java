package com.intellij.php.frontend.editor;

import com.intellij.codeInsight.editorActions.TypedHandlerDelegate;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.EditorModificationUtilEx;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.PsiDocumentManager;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.jetbrains.php.lang.documentation.phpdoc.parser.PhpDocStubElementTypes;
import com.jetbrains.php.lang.editor.BasicPhpTypedHandler;
import com.jetbrains.php.lang.lexer.PhpTokenTypes;
import com.jetbrains.php.lang.parser.PhpElementTypes;
import com.jetbrains.php.lang.psi.BasicPhpPsiUtil;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FrontendPhpTypedHandler extends BasicPhpTypedHandler {

  @Override
  protected void showMemberLookUp(@NotNull Project project, @NotNull Editor editor) {
  }

  @Override
  protected boolean isOpenTagStringInsideXmlTag(char c, @NotNull Editor editor, @NotNull PsiFile file, int offset) {
    return false;
  }

  @Override
  protected void tryToMoveSemicolon(PsiFile file, Editor editor) {
  }

  @Override
  protected boolean isAutoInsertFullPhpOpenTag() {
    return true;
  }

  @Override
  protected boolean isInsertClosingHtmlTagInPhpDoc() {
    return true;
  }

  /**
   * HTML elements that take no closing tag. All entries are lower-case because lookups lower-case
   * the tag name first.
   */
  private static final Set<String> EMPTY_TAGS = Set.of("area",
                                                           "base",
                                                           "basefont",
                                                           "br",
                                                           "col",
                                                           "embed",
                                                           "frame",
                                                           "hr",
                                                           "meta",
                                                           "img",
                                                           "input",
                                                           "isindex",
                                                           "link",
                                                           "param",
                                                           "source",
                                                           "track",
                                                           "wbr");

  @Override
  public boolean isSingleHtmlTag(@NotNull String tagName) {
    // Lower-casing before the lookup makes the match case-insensitive, so "BR", "Br" and "br" all
    // count as single tags.
    return EMPTY_TAGS.contains(StringUtil.toLowerCase(tagName));
  }

  @Override
  protected void showCompletion(Editor editor) {

  }

  @Override
  protected TypedHandlerDelegate.Result tryToAddOneLineDocComment(Editor editor, int offset,  PsiFile file, Project project) {
    if (offset > 4 && "/** ".equals(editor.getDocument().getCharsSequence().subSequence(offset - 4, offset).toString())) {
      PsiElement element = file.findElementAt(offset - 1);
      final PsiElement parent = BasicPhpPsiUtil.getParentByElementTypeCondition(element, PhpDocStubElementTypes.DOC_COMMENT);
      if (parent != null && isCompleteDocComment(parent)) {
        return Result.STOP;
      }

      final PsiElement comment =
        BasicPhpPsiUtil.getParentByElementTypeCondition(file.findElementAt(offset - 1), PhpTokenTypes.COMMENTS);

      // The closer is inserted only when the text is not inside a C-style comment. This covers
      // both no enclosing comment and a non-C-style one.
      if (comment == null || !BasicPhpPsiUtil.isOfType(comment, PhpTokenTypes.C_STYLE_COMMENT)) {
        EditorModificationUtilEx.insertStringAtCaret(editor, " */");
        editor.getCaretModel().moveCaretRelatively(-3, 0, false, false, false);
        // Commits the document so the PSI reflects the inserted closer before later handlers read
        // the tree.
        PsiDocumentManager.getInstance(project).commitDocument(editor.getDocument());
      }
    }

    // Every path returns STOP, whether or not text was inserted.
    return Result.STOP;
  }

  @Override
  protected boolean isDocComment(PsiElement element) {
    // Checks the element's AST node type, so the element must be non-null.
    return BasicPhpPsiUtil.isOfType(element.getNode(), PhpDocStubElementTypes.DOC_COMMENT);
  }

  @Override
  protected boolean isGroupStatement(@Nullable PsiElement parent) {
    // Both lazy and non-lazy group statements count as group statements.
    return BasicPhpPsiUtil.isOfType(parent, PhpElementTypes.GROUP_STATEMENT) ||
           BasicPhpPsiUtil.isOfType(parent, PhpElementTypes.NON_LAZY_GROUP_STATEMENT);
  }
}

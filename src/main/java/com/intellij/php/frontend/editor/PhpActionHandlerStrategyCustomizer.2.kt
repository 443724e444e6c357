package com.intellij.php.frontend.editor

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.editor.Caret
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.fileTypes.FileTypeManager
import com.jetbrains.php.lang.PhpFileType
import com.jetbrains.rd.ide.model.ActionCallStrategyKind
import com.jetbrains.rdclient.editorActions.cwm.FrontendEditorActionHandlerStrategyCustomizer

/**
 * PHP-specific action handler customizer for Cwm.
 * Forces a suppressed action (e.g. EditorMatchBrace) to be handled on the frontend in PHP files.
 */
class PhpActionHandlerStrategyCustomizer : FrontendEditorActionHandlerStrategyCustomizer {

  /**
   * Action IDs listed here are the only ones this customizer reroutes; every other ID keeps its
   * default strategy.
   */
  private val SUPPRESSED_ACTION_IDS = setOf(
    "EditorMatchBrace",
  )

  override fun getCustomStrategy(actionId: String, editor: Editor, caret: Caret?, dataContext: DataContext): ActionCallStrategyKind? {
    // Keep behavior unchanged when actionId is not one of the suppressed ones.
    if (actionId !in SUPPRESSED_ACTION_IDS) {
      return null
    }
    // A document with no backing file keeps the default strategy.
    val virtualFile = FileDocumentManager.getInstance().getFile(editor.document) ?: return null
    // The file type is resolved from the file name alone, not from the file's content.
    val fileType = FileTypeManager.getInstance().getFileTypeByFileName(virtualFile.nameSequence)
    // Handle the action on the frontend for PHP files only.
    return if (fileType == PhpFileType.INSTANCE) ActionCallStrategyKind.FrontendFirst else null
  }
}

/*
 * Forces the FrontendFirst call strategy for the brace-matching editor action, but only when the
 * edited document belongs to a file whose name maps to the PHP file type. Every other action or
 * file gets null, meaning this customizer asks for no custom strategy.
 */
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
 * Prophylactic action handler strategy customizer.
 *
 * If any of these action ids is applied in php file, the strategy will be forced to FrontendFirst
 */
class PhpActionHandlerStrategyCustomizer : FrontendEditorActionHandlerStrategyCustomizer {
  private val SUPPRESSED_ACTION_IDS = setOf(
    "EditorMatchBrace",
  )

  override fun getCustomStrategy(actionId: String, editor: Editor, caret: Caret?, dataContext: DataContext): ActionCallStrategyKind? {
    // The cheap action-id check runs first, so documents and file types are looked up only for
    // listed actions.
    if (actionId !in this.SUPPRESSED_ACTION_IDS) return null
    // Documents not backed by a virtual file yield null here, so they never get a custom strategy.
    val file = FileDocumentManager.getInstance().getFile(editor.document) ?: return null
    // The type is resolved from the file name alone, not from the file's content.
    val fileType = FileTypeManager.getInstance().getFileTypeByFileName(file.nameSequence)
    return if (fileType == PhpFileType.INSTANCE) ActionCallStrategyKind.FrontendFirst else null
  }
}

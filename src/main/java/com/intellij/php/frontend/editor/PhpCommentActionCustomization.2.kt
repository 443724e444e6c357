package com.intellij.php.frontend.editor

import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.fileTypes.FileTypeManager
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.php.lang.PhpFileType
import com.jetbrains.rdclient.actions.ActionCallStrategy
import com.jetbrains.rdclient.actions.base.BackendDelegatingActionCustomization

/**
 * PHP-specific customization that allows speculatively executing comment-related actions
 * (e.g. Comment/Uncomment with Line Comment) on the frontend when editing PHP files in Frontend.
 */
class PhpCommentActionCustomization : BackendDelegatingActionCustomization() {
  /**
   * The cheap registry flag is checked first, so the editor and file lookups are skipped when the
   * feature is off.
   */
  override fun isAvailable(dataContext: DataContext): Boolean {
    if (!Registry.`is`("php.frontend.speculative.actions.enabled")) return false
    val editor = CommonDataKeys.EDITOR.getData(dataContext) ?: return false
    val document = editor.document ?: return false
    val virtualFile = FileDocumentManager.getInstance().getFile(document) ?: return false
    // The PHP type is decided by file name, matching the check in the handler strategy customizer.
    val fileType = FileTypeManager.getInstance().getFileTypeByFileName(virtualFile.nameSequence)
    return fileType == PhpFileType.INSTANCE
  }

  override fun getActionCallStrategy(dataContext: DataContext, frontendActionId: String): ActionCallStrategy? {
    // Returning null leaves the default backend delegation for non-PHP files or when the flag is
    // off.
    if (!isAvailable(dataContext)) return null
    // The action runs on the frontend right away, and the backend then checks the result.
    return ActionCallStrategy.FrontendSpeculativeWithBackendCheck
  }
}

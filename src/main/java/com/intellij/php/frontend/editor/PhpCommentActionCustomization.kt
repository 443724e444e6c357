/*
 * Lets comment-related actions run speculatively on the frontend with a backend check, for PHP
 * files only, behind a registry flag. getActionCallStrategy depends on isAvailable. That check
 * needs the flag to be on, an editor in the data context, a virtual file behind the editor's
 * document, and a file name that maps to the PHP type. If any step fails, isAvailable gives false
 * and the strategy is null.
 */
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
  override fun isAvailable(dataContext: DataContext): Boolean {
    // The registry value is read on every call, so changing the flag affects the next action
    // without any cached state here.
    if (!Registry.`is`("php.frontend.speculative.actions.enabled")) {
      return false
    }

    val document = CommonDataKeys.EDITOR.getData(dataContext)?.document
    // The elvis return exits before FileDocumentManager is asked whenever the data context holds
    // no editor.
    val file = FileDocumentManager.getInstance().getFile(document ?: return false) ?: return false
    val fileType = FileTypeManager.getInstance().getFileTypeByFileName(file.nameSequence)
    return fileType == PhpFileType.INSTANCE
  }

  override fun getActionCallStrategy(dataContext: DataContext, frontendActionId: String): ActionCallStrategy? {
    if (!isAvailable(dataContext)) {
      return null
    }

    // The same strategy is returned for every frontend action id. The id itself is never
    // consulted.
    return ActionCallStrategy.FrontendSpeculativeWithBackendCheck
  }
}

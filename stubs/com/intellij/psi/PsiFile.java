// Stand-in for the IDE platform's PsiFile.
package com.intellij.psi;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.vfs.VirtualFile;

public interface PsiFile extends PsiElement {
  FileViewProvider getViewProvider();

  FileType getFileType();

  default VirtualFile getVirtualFile() {
    return getViewProvider().getVirtualFile();
  }
}

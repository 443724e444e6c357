// Stand-in for the IDE platform's FileViewProvider: the project, file and text a PSI file is built from.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public class FileViewProvider {
  private final Project myProject;
  private final VirtualFile myFile;
  private CharSequence myContents;

  public FileViewProvider(Project project, VirtualFile file, CharSequence contents) {
    myProject = project;
    myFile = file;
    myContents = contents;
  }

  public Project getProject() {
    return myProject;
  }

  public VirtualFile getVirtualFile() {
    return myFile;
  }

  public CharSequence getContents() {
    return myContents;
  }

  public void setContents(CharSequence contents) {
    myContents = contents;
  }
}

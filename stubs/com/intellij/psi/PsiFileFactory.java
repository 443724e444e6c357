// Stand-in for the IDE platform's PsiFileFactory: makes a PSI file from text with the parser definition registered for its language.
package com.intellij.psi;

import com.intellij.lang.Language;
import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.LanguageFileType;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public final class PsiFileFactory {
  private final Project myProject;

  private PsiFileFactory(Project project) {
    myProject = project;
  }

  public static PsiFileFactory getInstance(Project project) {
    return new PsiFileFactory(project);
  }

  public PsiFile createFileFromText(String name, FileType fileType, CharSequence text, long modificationStamp, boolean eventSystemEnabled) {
    return createFileFromText(name, ((LanguageFileType)fileType).getLanguage(), text);
  }

  public PsiFile createFileFromText(String name, Language language, CharSequence text) {
    FileViewProvider viewProvider = new FileViewProvider(myProject, new VirtualFile(name), text);
    return LanguageParserDefinitions.INSTANCE.forLanguage(language).createFile(viewProvider);
  }
}

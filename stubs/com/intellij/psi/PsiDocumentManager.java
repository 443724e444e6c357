// Stand-in for the IDE platform's PsiDocumentManager: binds a PSI file to a document and reparses it on commit.
package com.intellij.psi;

import com.intellij.extapi.psi.PsiFileBase;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.fileEditor.FileDocumentManager;
import com.intellij.openapi.project.Project;

import java.util.Map;
import java.util.WeakHashMap;

public final class PsiDocumentManager {
  private static final PsiDocumentManager INSTANCE = new PsiDocumentManager();
  private final Map<PsiFile, Document> myDocuments = new WeakHashMap<>();

  public static PsiDocumentManager getInstance(Project project) {
    return INSTANCE;
  }

  /** The document of the file's virtual file, holding the file's text. */
  public synchronized Document getDocument(PsiFile file) {
    return myDocuments.computeIfAbsent(file, f -> {
      Document document = FileDocumentManager.getInstance().getDocument(f.getVirtualFile());
      document.insertString(0, f.getText());
      return document;
    });
  }

  /** Puts the document's text into the bound file and drops its tree, so that the file reparses in place. */
  public synchronized void commitDocument(Document document) {
    for (Map.Entry<PsiFile, Document> entry : myDocuments.entrySet()) {
      if (entry.getValue() != document) continue;
      entry.getKey().getViewProvider().setContents(document.getText());
      ((PsiFileBase)entry.getKey()).onContentReload();
    }
  }
}

// Stand-in for the IDE platform's PsiFileBase: a file whose tree is parsed from its text on first use, with the definition registered for its language.
package com.intellij.extapi.psi;

import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.lang.PsiBuilder;
import com.intellij.openapi.project.Project;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.PsiFile;
import com.intellij.psi.impl.source.tree.CompositeElement;

public abstract class PsiFileBase implements PsiFile {
  private final FileViewProvider myViewProvider;
  private final Language myLanguage;
  private CompositeElement myTree;

  protected PsiFileBase(FileViewProvider viewProvider, Language language) {
    myViewProvider = viewProvider;
    myLanguage = language;
  }

  @Override
  public ASTNode getNode() {
    if (myTree == null) {
      myTree = PsiBuilder.parseFile(this, LanguageParserDefinitions.INSTANCE.forLanguage(myLanguage), myViewProvider.getContents());
    }
    return myTree;
  }

  /** Drops the tree, so that the next read parses the view provider's current text. */
  public void onContentReload() {
    myTree = null;
  }

  @Override
  public Language getLanguage() {
    return myLanguage;
  }

  @Override
  public FileViewProvider getViewProvider() {
    return myViewProvider;
  }

  @Override
  public Project getProject() {
    return myViewProvider.getProject();
  }

  @Override
  public PsiFile getContainingFile() {
    return this;
  }

  @Override
  public PsiElement getParent() {
    // This is always null here, whereas the platform's file gives its containing directory.
    return null;
  }

  @Override
  public void accept(PsiElementVisitor visitor) {
    visitor.visitFile(this);
  }
}

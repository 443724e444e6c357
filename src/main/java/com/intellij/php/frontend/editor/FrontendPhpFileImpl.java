/*
 * A PHP PSI file that meets the PhpFile contract with fixed minimal answers: it reports the PHP
 * file type, no top-level definitions, an empty main namespace name and no predefined variables.
 * It throws for control flow and scope. Only getFirstPsiChild inspects the tree, and both sibling
 * getters return null.
 */
package com.intellij.php.frontend.editor;

import com.intellij.extapi.psi.PsiFileBase;
import com.intellij.lang.Language;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiElement;
import com.intellij.util.containers.MultiMap;
import com.jetbrains.php.codeInsight.PhpScope;
import com.jetbrains.php.codeInsight.controlFlow.PhpControlFlow;
import com.jetbrains.php.lang.PhpFileType;
import com.jetbrains.php.lang.PhpLanguage;
import com.jetbrains.php.lang.psi.PhpFile;
import com.jetbrains.php.lang.psi.elements.PhpNamedElement;
import com.jetbrains.php.lang.psi.elements.PhpPsiElement;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class FrontendPhpFileImpl extends PsiFileBase implements PhpFile {

  /**
   * Defaults the language to PhpLanguage.INSTANCE. The second constructor lets a caller pass
   * another language for the same view provider.
   */
  public FrontendPhpFileImpl(@NotNull FileViewProvider viewProvider) {
    super(viewProvider, PhpLanguage.INSTANCE);
  }

  public FrontendPhpFileImpl(FileViewProvider viewProvider, Language language) {
    super(viewProvider, language);
  }

  @Override
  public String toString() {
    return "PHP file";
  }

  @Override
  public @NotNull FileType getFileType() {
    return PhpFileType.INSTANCE;
  }

  @Override
  public @NotNull MultiMap<String, PhpNamedElement> getTopLevelDefs() {
    return MultiMap.empty();
  }

  @Override
  public String getMainNamespaceName() {
    return "";
  }

  @Override
  public @NotNull PhpControlFlow getControlFlow() {
    // Callers must not ask this file for control flow or scope. Both getters throw
    // UnsupportedOperationException instead of returning a value.
    throw new UnsupportedOperationException("Is not supported for FrontendPhpFileImpl");
  }

  @Override
  public @NotNull Set<CharSequence> getPredefinedVariables() {
      return Set.of();
  }

  @Override
  public @NotNull PhpScope getScope() {
    throw new UnsupportedOperationException("Is not supported for FrontendPhpFileImpl");
  }

  @Override
  public PhpPsiElement getFirstPsiChild() {
    final PsiElement[] children = getChildren();
    // Only the very first child is checked. If it is not a PhpPsiElement (for example whitespace
    // or another node), the result is null and later children are never scanned.
    if (children.length > 0 && children[0] instanceof PhpPsiElement) {
      return (PhpPsiElement)children[0];
    }
    return null;
  }

  @Override
  public PhpPsiElement getNextPsiSibling() {
    return null;
  }

  @Override
  public PhpPsiElement getPrevPsiSibling() {
    return null;
  }
}

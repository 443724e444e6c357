/*
 * Extends selection to PHPDoc type elements. canSelect accepts elements in a PHP-kind language
 * whose type is phpDocType. getDocTypes collects the phpDocType children of a parent, which the
 * base class uses to build ranges.
 */
package com.intellij.php.frontend.editor.selection;

import com.intellij.psi.PsiElement;
import com.intellij.util.SmartList;
import com.jetbrains.php.lang.PhpLanguage;
import com.jetbrains.php.lang.documentation.phpdoc.parser.PhpDocElementTypes;
import com.jetbrains.php.lang.editor.selection.BasicPhpDocTypeSelectioner;
import com.jetbrains.php.lang.psi.BasicPhpPsiUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FrontendPhpDocTypeSelectioner extends BasicPhpDocTypeSelectioner {
  @Override
  public boolean canSelect(@NotNull PsiElement e) {
    return e.getLanguage().isKindOf(PhpLanguage.INSTANCE) && BasicPhpPsiUtil.isOfType(e, PhpDocElementTypes.phpDocType);
  }

  @Override
  protected PsiElement[] getDocTypes(PsiElement parent) {
    List<PsiElement> result = new SmartList<>();
    // A null parent yields an empty array. Only direct children are scanned, in document order,
    // and phpDocType nodes nested deeper are not collected.
    if (parent != null) {
      for (PsiElement child = parent.getFirstChild();
           child != null; child = child.getNextSibling()) {
        if (BasicPhpPsiUtil.isOfType(child, PhpDocElementTypes.phpDocType)) {
          result.add(child);
        }
      }
    }

    return result.toArray(PsiElement.EMPTY_ARRAY);
  }
}

// Stand-in for the PHP plugin's PhpFileType.
package com.jetbrains.php.lang;

import com.intellij.openapi.fileTypes.LanguageFileType;

public final class PhpFileType extends LanguageFileType {
  public static final PhpFileType INSTANCE = new PhpFileType();

  private PhpFileType() {
    super(PhpLanguage.INSTANCE);
  }

  @Override
  public String getDefaultExtension() {
    return "php";
  }
}

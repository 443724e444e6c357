// Stand-in for the IDE platform's FileTypeManager: PHP for the `php` extension, plain text for anything else.
package com.intellij.openapi.fileTypes;

import com.jetbrains.php.lang.PhpFileType;

public final class FileTypeManager {
  private static final FileTypeManager INSTANCE = new FileTypeManager();

  public static FileTypeManager getInstance() {
    return INSTANCE;
  }

  public FileType getFileTypeByFileName(CharSequence fileName) {
    String name = fileName.toString();
    int dot = name.lastIndexOf('.');
    return dot < 0 ? FileTypes.PLAIN_TEXT : getFileTypeByExtension(name.substring(dot + 1));
  }

  public FileType getFileTypeByExtension(String extension) {
    return "php".equals(extension) ? PhpFileType.INSTANCE : FileTypes.PLAIN_TEXT;
  }
}

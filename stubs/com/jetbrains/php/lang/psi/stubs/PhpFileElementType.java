// Stand-in for the PHP plugin's PhpFileElementType: the root type of a PHP file.
package com.jetbrains.php.lang.psi.stubs;

import com.intellij.psi.tree.IFileElementType;
import com.jetbrains.php.lang.PhpLanguage;

public final class PhpFileElementType {
  public static final IFileElementType FILE = new IFileElementType("FILE", PhpLanguage.INSTANCE);
}

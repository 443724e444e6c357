// Stand-in for the PHP plugin's PhpLanguage: PHP, and injected PHP as a kind of it.
package com.jetbrains.php.lang;

import com.intellij.lang.Language;

public final class PhpLanguage extends Language {
  public static final PhpLanguage INSTANCE = new PhpLanguage(null, "PHP");
  public static final PhpLanguage INJECTABLE_INSTANCE = new PhpLanguage(INSTANCE, "InjectablePHP");

  private PhpLanguage(Language baseLanguage, String id) {
    super(baseLanguage, id);
  }
}

// Stand-in for the IDE platform's Language: an id and an optional base language.
package com.intellij.lang;

public class Language {
  private final String myId;
  private final Language myBaseLanguage;

  protected Language(Language baseLanguage, String id) {
    myBaseLanguage = baseLanguage;
    myId = id;
  }

  public String getID() {
    return myId;
  }

  public boolean isKindOf(Language another) {
    for (Language l = this; l != null; l = l.myBaseLanguage) {
      if (l == another) return true;
    }
    return false;
  }

  @Override
  public String toString() {
    return "Language: " + myId;
  }
}

// Stand-in for the IDE platform's Language: an id, a registry by id and an optional base language.
package com.intellij.lang;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Language {
  private static final Map<String, Language> ourRegistry = new ConcurrentHashMap<>();
  private final String myId;
  private final Language myBaseLanguage;

  protected Language(String id) {
    this(null, id);
  }

  protected Language(Language baseLanguage, String id) {
    myBaseLanguage = baseLanguage;
    myId = id;
    ourRegistry.put(id, this);
  }

  public static Language findLanguageByID(String id) {
    return ourRegistry.get(id);
  }

  public String getID() {
    return myId;
  }

  public Language getBaseLanguage() {
    return myBaseLanguage;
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

// Stand-in for the IDE platform's Registry: a key is on when the system property of that name is "true".
package com.intellij.openapi.util.registry;

public final class Registry {
  private Registry() {
  }

  public static boolean is(String key) {
    return Boolean.getBoolean(key);
  }
}

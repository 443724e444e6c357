// Stand-in for the IDE platform's MultiMap; the module only hands out an empty one.
package com.intellij.util.containers;

public class MultiMap<K, V> {
  /**
   * Returns a new mutable instance on each call; the platform's MultiMap.empty() returns one
   * shared immutable empty map.
   */
  public static <K, V> MultiMap<K, V> empty() {
    return new MultiMap<>();
  }
}

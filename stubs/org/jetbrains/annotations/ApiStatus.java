// Stand-in for the annotations library's ApiStatus markers.
package org.jetbrains.annotations;

public final class ApiStatus {
  public @interface Internal {
  }
}

// Stand-in for the PHP plugin's PhpType; only the empty type and the names of the built-in types.
package com.jetbrains.php.lang.psi.resolve.types;

import java.util.Set;

public final class PhpType {
  public static final PhpType EMPTY = new PhpType();
  private static final Set<String> PRIMITIVES = Set.of("int", "integer", "float", "double", "bool", "boolean", "string", "array",
    "mixed", "void", "null", "object", "callable", "iterable", "false", "true", "never");

  private PhpType() {
  }

  public static boolean isPrimitiveType(String name) {
    return name != null && PRIMITIVES.contains(name.toLowerCase());
  }

  public static boolean isResourceOrNumberType(String name) {
    return "resource".equalsIgnoreCase(name) || "number".equalsIgnoreCase(name);
  }
}

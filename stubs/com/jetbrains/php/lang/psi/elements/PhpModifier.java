// Stand-in for the PHP plugin's PhpModifier: a member's access, write access, abstractness and state.
package com.jetbrains.php.lang.psi.elements;

public record PhpModifier(Access access, Access setAccess, Abstractness abstractness, State state) {
  public enum Access { PUBLIC, PROTECTED, PRIVATE }

  public enum Abstractness { ABSTRACT, IMPLEMENTED, FINAL }

  public enum State { STATIC, DYNAMIC }

  public static final PhpModifier PUBLIC_ABSTRACT_DYNAMIC = instance(Access.PUBLIC, Abstractness.ABSTRACT, State.DYNAMIC);
  public static final PhpModifier PUBLIC_FINAL_DYNAMIC = instance(Access.PUBLIC, Abstractness.FINAL, State.DYNAMIC);
  public static final PhpModifier PUBLIC_IMPLEMENTED_DYNAMIC = instance(Access.PUBLIC, Abstractness.IMPLEMENTED, State.DYNAMIC);

  public static PhpModifier instance(Access access, Abstractness abstractness, State state) {
    return new PhpModifier(access, null, abstractness, state);
  }

  public static PhpModifier instance(Access access, Access setAccess, Abstractness abstractness, State state) {
    return new PhpModifier(access, setAccess, abstractness, state);
  }
}

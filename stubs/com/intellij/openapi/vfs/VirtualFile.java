// Stand-in for the IDE platform's VirtualFile: a named file held in memory.
package com.intellij.openapi.vfs;

public class VirtualFile {
  private final String myName;
  private final boolean myInjected;

  public VirtualFile(String name) {
    this(name, false);
  }

  /** injected: the file holds a fragment injected into another file. */
  public VirtualFile(String name, boolean injected) {
    myName = name;
    myInjected = injected;
  }

  public String getName() {
    return myName;
  }

  public CharSequence getNameSequence() {
    return myName;
  }

  public boolean isInjected() {
    return myInjected;
  }
}

// Stand-in for the IDE platform's VirtualFile: a named file held in memory.
package com.intellij.openapi.vfs;

public class VirtualFile {
  private final String myName;

  public VirtualFile(String name) {
    myName = name;
  }

  public String getName() {
    return myName;
  }

  public CharSequence getNameSequence() {
    return myName;
  }
}

// Stand-in for the IDE platform's ProgressManager; nothing is ever cancelled.
package com.intellij.openapi.progress;

public final class ProgressManager {
  private ProgressManager() {
  }

  public static void checkCanceled() {
  }
}

// Stand-in for the IDE platform's ResolveResult.
package com.intellij.psi;

public interface ResolveResult {
  ResolveResult[] EMPTY_ARRAY = new ResolveResult[0];
}

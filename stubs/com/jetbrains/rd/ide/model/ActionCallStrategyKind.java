// Stand-in for the remote-client protocol's ActionCallStrategyKind.
package com.jetbrains.rd.ide.model;

public enum ActionCallStrategyKind {
  FrontendFirst
}

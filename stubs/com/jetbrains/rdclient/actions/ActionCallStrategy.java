// Stand-in for the remote client's ActionCallStrategy.
package com.jetbrains.rdclient.actions;

public enum ActionCallStrategy {
  FrontendSpeculativeWithBackendCheck
}

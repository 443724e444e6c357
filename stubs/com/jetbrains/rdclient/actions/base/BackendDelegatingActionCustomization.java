// Stand-in for the remote client's BackendDelegatingActionCustomization.
package com.jetbrains.rdclient.actions.base;

import com.intellij.openapi.actionSystem.DataContext;
import com.jetbrains.rdclient.actions.ActionCallStrategy;

public abstract class BackendDelegatingActionCustomization {
  public abstract boolean isAvailable(DataContext dataContext);

  public abstract ActionCallStrategy getActionCallStrategy(DataContext dataContext, String frontendActionId);
}

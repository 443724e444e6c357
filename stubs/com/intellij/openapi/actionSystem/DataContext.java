// Stand-in for the IDE platform's DataContext: values by data id, e.g. a map's `get`.
package com.intellij.openapi.actionSystem;

public interface DataContext {
  Object getData(String dataId);
}

// Stand-in for the IDE platform's ContainerUtil.
package com.intellij.util.containers;

import java.util.Collection;

public final class ContainerUtil {
  private ContainerUtil() {
  }

  /** The item when there is exactly one, else null. */
  public static <T> T getOnlyItem(Collection<? extends T> items) {
    return items.size() == 1 ? items.iterator().next() : null;
  }
}

// Stand-in for the PHP plugin's PhpArrangementGrouper.
package com.jetbrains.php.arrangement;

import com.jetbrains.php.lang.psi.elements.Field;
import com.jetbrains.php.lang.psi.elements.Method;

public abstract class PhpArrangementGrouper {
  public abstract void addGroupingDependencies(PhpArrangementInfo info);

  public abstract void registerMethod(Method method, PhpElementArrangementEntryBase entry);

  public abstract void registerField(Field field, PhpElementArrangementEntryBase entry);
}

// Stand-in for the IDE platform's JBIterable; the module only names it.
package com.intellij.util.containers;

public abstract class JBIterable<E> {
}

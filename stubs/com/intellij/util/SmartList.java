// Stand-in for the IDE platform's SmartList: a list, here a plain ArrayList.
package com.intellij.util;

import java.util.ArrayList;

public class SmartList<E> extends ArrayList<E> {
}

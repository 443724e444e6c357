// Stand-in for the PHP plugin's PhpArrangementGrouperFactory.
package com.jetbrains.php.arrangement;

import com.intellij.psi.codeStyle.arrangement.group.ArrangementGroupingRule;

public interface PhpArrangementGrouperFactory {
  PhpArrangementGrouper getPhpArrangementGrouper(ArrangementGroupingRule rule);
}

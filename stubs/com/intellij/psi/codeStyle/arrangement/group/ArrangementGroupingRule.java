// Stand-in for the IDE platform's ArrangementGroupingRule.
package com.intellij.psi.codeStyle.arrangement.group;

public class ArrangementGroupingRule {
}

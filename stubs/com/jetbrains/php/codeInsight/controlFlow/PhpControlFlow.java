// Stand-in for the PHP plugin's PhpControlFlow.
package com.jetbrains.php.codeInsight.controlFlow;

public interface PhpControlFlow {
}

// Stand-in for the PHP plugin's PhpScope.
package com.jetbrains.php.codeInsight;

public interface PhpScope {
}

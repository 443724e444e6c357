// Stand-in for the PHP plugin's PhpArrangementInfo.
package com.jetbrains.php.arrangement;

public class PhpArrangementInfo {
}

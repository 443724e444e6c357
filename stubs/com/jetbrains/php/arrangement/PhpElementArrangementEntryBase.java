// Stand-in for the PHP plugin's PhpElementArrangementEntryBase.
package com.jetbrains.php.arrangement;

public class PhpElementArrangementEntryBase {
}

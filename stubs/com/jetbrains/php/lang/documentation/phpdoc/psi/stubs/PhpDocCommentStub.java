// Stand-in for the PHP plugin's PhpDocCommentStub; the module builds no stubs.
package com.jetbrains.php.lang.documentation.phpdoc.psi.stubs;

import com.intellij.psi.stubs.StubElement;
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocComment;

public interface PhpDocCommentStub extends StubElement<PhpDocComment> {
}

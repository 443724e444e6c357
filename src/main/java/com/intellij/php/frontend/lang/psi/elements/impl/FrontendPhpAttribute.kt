package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.jetbrains.php.lang.psi.elements.PhpAttribute
import com.jetbrains.php.lang.psi.elements.impl.PhpASTElementImpl

/**
 * One attribute of an attribute list, such as `A` in `#[A]`.
 */
class FrontendPhpAttribute(node: ASTNode) : PhpASTElementImpl(node), PhpAttribute

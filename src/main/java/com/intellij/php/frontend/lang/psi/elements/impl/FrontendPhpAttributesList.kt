package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.jetbrains.php.lang.psi.elements.PhpAttributesList
import com.jetbrains.php.lang.psi.elements.impl.PhpASTElementImpl

/**
 * An attribute list `#[...]`, the first child of the declaration it decorates.
 */
class FrontendPhpAttributesList(node: ASTNode) : PhpASTElementImpl(node), PhpAttributesList

package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.jetbrains.php.lang.psi.elements.PhpClassConstantType
import com.jetbrains.php.lang.psi.elements.PhpFieldType

/**
 * Declared type of a field list, or of a typed class constant. It stands before the fields or the
 * constant as their earlier sibling, so all of them share it.
 */
class FrontendPhpFieldType(node: ASTNode) : FrontendPhpTypeDeclaration(node), PhpFieldType, PhpClassConstantType

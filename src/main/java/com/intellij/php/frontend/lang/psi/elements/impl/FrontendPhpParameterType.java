/*
 * PSI element for a parameter's type declaration, built on the shared type-declaration element,
 * whose accept sends visitors to visitPhpParameterTypeDeclaration.
 */
package com.intellij.php.frontend.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;
import com.jetbrains.php.lang.psi.elements.PhpParameterType;
import com.jetbrains.php.lang.psi.visitors.PhpElementVisitor;

import org.jetbrains.annotations.NotNull;

public class FrontendPhpParameterType extends FrontendPhpTypeDeclaration implements PhpParameterType {

    public FrontendPhpParameterType(ASTNode node) {
        super(node);
    }

    protected void accept(@NotNull PhpElementVisitor phpElementVisitor) {
        phpElementVisitor.visitPhpParameterTypeDeclaration(this);
    }
}

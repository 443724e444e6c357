/*
 * PSI element for a PHP assignment. It takes the target as the first PSI child and the value as
 * the first later sibling that is a PhpExpression. Visitors are sent to
 * visitPhpAssignmentExpression.
 */
package com.intellij.php.frontend.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;
import com.jetbrains.php.lang.psi.elements.AssignmentExpression;
import com.jetbrains.php.lang.psi.elements.PhpExpression;
import com.jetbrains.php.lang.psi.elements.PhpPsiElement;
import com.jetbrains.php.lang.psi.visitors.PhpElementVisitor;

public class FrontendAssignmentExpression extends FrontendPhpExpression implements AssignmentExpression {
    public FrontendAssignmentExpression(ASTNode node) {
        super(node);
    }

    @Override
    public PhpPsiElement getVariable() {
        return getFirstPsiChild();
    }

    @Override
    public PhpPsiElement getValue() {
        // The loop advances before testing, so the first child is never returned. Siblings that
        // are not PhpExpression are skipped. If none qualifies, it walks off the end and returns
        // null.
        PhpPsiElement result = getFirstPsiChild();
        while (result != null) {
            result = result.getNextPsiSibling();
            if (result instanceof PhpExpression) {
                break;
            }
        }
        return result;
    }

    @Override
    public void accept(PhpElementVisitor visitor) {
        visitor.visitPhpAssignmentExpression(this);
    }
}

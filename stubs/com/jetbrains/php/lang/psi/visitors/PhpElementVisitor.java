// Stand-in for the PHP plugin's PhpElementVisitor: each visit method falls back to visitPhpElement, then visitElement.
package com.jetbrains.php.lang.psi.visitors;

import com.intellij.psi.PsiElementVisitor;
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocType;
import com.jetbrains.php.lang.psi.elements.ArrayCreationExpression;
import com.jetbrains.php.lang.psi.elements.AssignmentExpression;
import com.jetbrains.php.lang.psi.elements.Constant;
import com.jetbrains.php.lang.psi.elements.Function;
import com.jetbrains.php.lang.psi.elements.Method;
import com.jetbrains.php.lang.psi.elements.ParameterList;
import com.jetbrains.php.lang.psi.elements.PhpClassFieldsList;
import com.jetbrains.php.lang.psi.elements.PhpModifierList;
import com.jetbrains.php.lang.psi.elements.PhpNamespace;
import com.jetbrains.php.lang.psi.elements.PhpParameterType;
import com.jetbrains.php.lang.psi.elements.PhpPsiElement;
import com.jetbrains.php.lang.psi.elements.PhpReturnType;
import com.jetbrains.php.lang.psi.elements.PhpUse;
import com.jetbrains.php.lang.psi.elements.PhpUseList;
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression;

public class PhpElementVisitor extends PsiElementVisitor {
  public void visitPhpElement(PhpPsiElement element) {
    visitElement(element);
  }

  public void visitPhpMethod(Method element) {
    visitPhpElement(element);
  }

  public void visitPhpFunction(Function element) {
    visitPhpElement(element);
  }

  public void visitPhpConstant(Constant element) {
    visitPhpElement(element);
  }

  public void visitPhpClassFieldsList(PhpClassFieldsList element) {
    visitPhpElement(element);
  }

  public void visitPhpModifierList(PhpModifierList element) {
    visitPhpElement(element);
  }

  public void visitPhpParameterList(ParameterList element) {
    visitPhpElement(element);
  }

  public void visitPhpParameterTypeDeclaration(PhpParameterType element) {
    visitPhpElement(element);
  }

  public void visitPhpReturnType(PhpReturnType element) {
    visitPhpElement(element);
  }

  public void visitPhpNamespace(PhpNamespace element) {
    visitPhpElement(element);
  }

  public void visitPhpUse(PhpUse element) {
    visitPhpElement(element);
  }

  public void visitPhpUseList(PhpUseList element) {
    visitPhpElement(element);
  }

  public void visitPhpArrayCreationExpression(ArrayCreationExpression element) {
    visitPhpElement(element);
  }

  public void visitPhpAssignmentExpression(AssignmentExpression element) {
    visitPhpElement(element);
  }

  public void visitPhpStringLiteralExpression(StringLiteralExpression element) {
    visitPhpElement(element);
  }

  public void visitPhpDocType(PhpDocType element) {
    visitPhpElement(element);
  }
}

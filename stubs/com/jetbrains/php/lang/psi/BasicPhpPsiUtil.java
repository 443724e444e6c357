// Stand-in for the PHP plugin's BasicPhpPsiUtil: tree walks over the PHP PSI.
package com.jetbrains.php.lang.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiWhiteSpace;
import com.intellij.psi.impl.source.tree.CompositeElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocComment;
import com.jetbrains.php.lang.parser.PhpStubElementTypes;
import com.jetbrains.php.lang.psi.elements.Field;
import com.jetbrains.php.lang.psi.elements.GroupStatement;
import com.jetbrains.php.lang.psi.elements.PhpClassFieldsList;
import com.jetbrains.php.lang.psi.elements.PhpPsiElement;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

public final class BasicPhpPsiUtil {
  private BasicPhpPsiUtil() {
  }

  public static boolean isOfType(PsiElement element, IElementType... types) {
    return element != null && isOfType(element.getNode(), types);
  }

  public static boolean isOfType(PsiElement element, TokenSet types) {
    return element != null && isOfType(element.getNode(), types);
  }

  public static boolean isOfType(ASTNode node, IElementType... types) {
    return node != null && isOfType(node, TokenSet.create(types));
  }

  public static boolean isOfType(ASTNode node, TokenSet types) {
    return node != null && types.contains(node.getElementType());
  }

  /** Composite children only. */
  @SuppressWarnings("unchecked")
  public static <T extends PsiElement> List<T> getChildren(PsiElement element, Predicate<? super T> condition) {
    List<T> result = new ArrayList<>();
    for (PsiElement child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child.getNode() instanceof CompositeElement && condition.test((T)child)) result.add((T)child);
    }
    return result;
  }

  public static PsiElement getChildByCondition(PsiElement element, Predicate<? super PsiElement> condition) {
    List<PsiElement> children = getChildren(element, condition);
    return children.isEmpty() ? null : children.get(0);
  }

  public static PsiElement getChildOfType(PsiElement element, IElementType type) {
    List<PsiElement> children = getChildrenOfType(element, TokenSet.create(type));
    return children.isEmpty() ? null : children.get(0);
  }

  @SuppressWarnings("unchecked")
  public static <T extends PsiElement> List<T> getChildrenOfType(PsiElement element, TokenSet types) {
    List<T> result = new ArrayList<>();
    for (ASTNode child : element.getNode().getChildren(types)) result.add((T)child.getPsi());
    return result;
  }

  public static <T extends PsiElement> T getChildOfClass(PsiElement element, Class<T> aClass) {
    return PsiTreeUtil.getChildOfType(element, aClass);
  }

  /** The nearest earlier sibling that matches. */
  public static PsiElement getPrevSiblingByCondition(PsiElement element, Predicate<? super PsiElement> condition) {
    if (element == null) return null;
    PsiElement sibling = element.getPrevSibling();
    while (sibling != null && !condition.test(sibling)) sibling = sibling.getPrevSibling();
    return sibling;
  }

  /** Starts at the element; null when a stop element comes first. */
  public static PsiElement getParentByCondition(PsiElement element, Predicate<? super PsiElement> condition,
                                                Predicate<? super PsiElement> stop) {
    for (PsiElement e = element; e != null; e = e.getParent()) {
      if (condition.test(e)) return e;
      if (stop != null && stop.test(e)) return null;
    }
    return null;
  }

  public static PsiElement getParentByElementTypeCondition(PsiElement element, IElementType type, IElementType... stopTypes) {
    return getParentByCondition(element, e -> isOfType(e, type), e -> isOfType(e, stopTypes));
  }

  public static PsiElement getParentByElementTypeCondition(PsiElement element, TokenSet types) {
    return getParentByCondition(element, e -> isOfType(e, types), null);
  }

  public static <T> T getParentOfClass(PsiElement element, Class<T> aClass) {
    return getParentOfClass(element, true, aClass);
  }

  public static <T> T getParentOfClass(PsiElement element, boolean strict, Class<T> aClass) {
    if (element == null) return null;
    return aClass.cast(getParentByCondition(strict ? element.getParent() : element, aClass::isInstance, null));
  }

  /** Starts at the element itself: the first PhpPsiElement among it and its next siblings. */
  public static PhpPsiElement findNextPhpPsiElement(PsiElement element) {
    while (element != null && !(element instanceof PhpPsiElement)) element = element.getNextSibling();
    return (PhpPsiElement)element;
  }

  public static PhpPsiElement findPrevPhpPsiElement(PsiElement element) {
    while (element != null && !(element instanceof PhpPsiElement)) element = element.getPrevSibling();
    return (PhpPsiElement)element;
  }

  /**
   * The doc comment before the element, whitespace skipped; the first field or constant of a group takes the group's,
   * and the first element of a namespace's group the one before that group.
   */
  public static PhpDocComment getDocCommentFor(PhpPsiElement element) {
    PsiElement prev = getPrevSiblingByCondition(element, e -> !(e instanceof PsiWhiteSpace));
    if (prev instanceof PhpDocComment) return (PhpDocComment)prev;
    if (element.getParent() instanceof PhpClassFieldsList && getPrevSiblingByCondition(element, e -> e instanceof Field) == null
        || isFirstInNamespaceGroup(element)) {
      return getDocCommentFor((PhpPsiElement)element.getParent());
    }
    return null;
  }

  /** The element opens a group statement that sits directly in a namespace. */
  public static boolean isFirstInNamespaceGroup(PsiElement element) {
    PsiElement group = element.getParent();
    return element.getPrevSibling() == null && group instanceof GroupStatement && isOfType(group.getParent(), PhpStubElementTypes.NAMESPACE);
  }

  public static PhpDocComment getDocCommentFor(PhpPsiElement element, Function<? super PhpPsiElement, ? extends PsiElement> holder) {
    PsiElement docHolder = holder.apply(element);
    return docHolder instanceof PhpPsiElement ? getDocCommentFor((PhpPsiElement)docHolder) : null;
  }
}

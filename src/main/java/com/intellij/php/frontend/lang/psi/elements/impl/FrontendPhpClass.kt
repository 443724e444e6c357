/*
 * Represents a PHP class declaration in the frontend PSI tree and answers questions about its kind
 * and modifiers by scanning the node's leading children. The name, interface, enum, final and
 * readonly checks all go through FrontendPhpClassFieldsList's child-scanning helpers. Those
 * helpers skip attribute lists, whitespace and comments, and some callers also skip readonly
 * keywords or modifiers. Queries about members, inheritance, traits, mixins, enum cases and
 * lookups return empty arrays, empty collections, empty strings, false or null without reading the
 * tree. getModifier is derived from isAbstract and isFinal, and getElementType throws, so callers
 * must use getIElementType.
 */
package com.intellij.php.frontend.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.intellij.psi.PsiElement
import com.intellij.psi.stubs.IStubElementType
import com.intellij.util.ArrayUtil
import com.intellij.util.containers.JBIterable
import com.jetbrains.php.lang.lexer.PhpTokenTypes
import com.jetbrains.php.lang.parser.PhpElementTypes
import com.jetbrains.php.lang.psi.elements.ExtendsList
import com.jetbrains.php.lang.psi.elements.Field
import com.jetbrains.php.lang.psi.elements.ImplementsList
import com.jetbrains.php.lang.psi.elements.Method
import com.jetbrains.php.lang.psi.elements.PhpAttribute
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.jetbrains.php.lang.psi.elements.PhpEnumCase
import com.jetbrains.php.lang.psi.elements.PhpModifier
import com.jetbrains.php.lang.psi.elements.PhpTraitUseRule
import com.jetbrains.php.lang.psi.resolve.types.PhpType
import com.jetbrains.php.lang.psi.stubs.PhpClassStub
import java.util.HashSet

@Suppress("DeprecatedCallableAddReplaceWith")
class FrontendPhpClass(node: ASTNode) : FrontendPhpNamedElement<PhpClassStub>(node), PhpClass {
  override fun isAnonymous() = false

  override fun getIElementType() = elementTypeImpl

  // A readonly modifier is an identifier too, so the name is the first identifier after the
  // modifiers and the class keyword
  override fun getNameNode(): ASTNode? = generateSequence(FrontendPhpClassFieldsList.getFirstNonWhitespaceChildSkippingCondition(this) {
    // Skipping is only a starting point: from the first node that is not an attribute list,
    // readonly keyword or modifier, the sequence walks forward through siblings to the first
    // IDENTIFIER. The class keyword is passed over on the way.
    it.elementType === PhpElementTypes.ATTRIBUTES_LIST || FrontendField.isReadonlyKeyword(it) || PhpTokenTypes.tsMODIFIERS.contains(it.elementType)
  }) { it.treeNext }.firstOrNull { it.elementType === PhpTokenTypes.IDENTIFIER }

  /**
   * Only the first node after attributes, whitespace and comments is compared, so a modifier
   * placed before the keyword would make this false; isEnum below uses the same test.
   */
  override fun isInterface() = FrontendPhpClassFieldsList.getFirstChildNodeSkippingAttributes(this).elementType === PhpTokenTypes.kwINTERFACE

  override fun isEnum() = FrontendPhpClassFieldsList.getFirstChildNodeSkippingAttributes(this).elementType === PhpTokenTypes.kwENUM

  override fun getBackedEnumType() = PhpType.EMPTY

  override fun isAbstract() = false

  /**
   * Enums count as final. Readonly keywords are skipped here, so for "#[A] readonly final class C"
   * the attribute list and readonly are passed, kwFINAL is found and the result is true.
   */
  override fun isFinal() = getFirstChildSkippingAttributesAndReadonlyKw(this).let { first ->
    first === PhpTokenTypes.kwFINAL || first === PhpTokenTypes.kwENUM
  }

  // The readonly keyword may be the name identifier itself when "readonly" is used as a class name
  override fun isReadonly() =
    FrontendField.getReadonlyKeyword(this).let { readonly -> readonly != null && readonly !== nameIdentifier }

  /**
   * Requires an ExtendsList child; the non-null assertion throws if the node has none, and
   * getImplementsList below behaves the same way for ImplementsList.
   */
  override fun getExtendsList(): ExtendsList = findChildByClass(ExtendsList::class.java)!!

  override fun getImplementsList(): ImplementsList = findChildByClass(ImplementsList::class.java)!!

  override fun getSuperName(): String = ""

  override fun getSuperFQN(): String = ""

  override fun getSuperClass(): PhpClass? = null

  override fun getSuperClasses(): Collection<PhpClass> = mutableListOf()

  override fun getInterfaceNames(): Array<String> = ArrayUtil.EMPTY_STRING_ARRAY

  override fun getImplementedInterfaces() = PhpClass.EMPTY_ARRAY

  override fun getImplicitEnumInterfaces(): MutableCollection<PhpClass> = mutableListOf()

  override fun hasTraitUses() = false

  override fun getTraitNames(): Array<String> = ArrayUtil.EMPTY_STRING_ARRAY

  override fun getTraits() = PhpClass.EMPTY_ARRAY

  override fun getMixinNames(): Array<String> = ArrayUtil.EMPTY_STRING_ARRAY

  override fun getMixins(): Array<PhpClass> = PhpClass.EMPTY_ARRAY

  override fun hasGenericMixins() = false

  override fun getMixinsIncludingGeneric(genericInstantiationType: String?) = PhpClass.EMPTY_ARRAY

  override fun getSupers() = PhpClass.EMPTY_ARRAY

  override fun getFields() = mutableListOf<Field>()
  override fun getOwnFields() = Field.EMPTY

  override fun getOwnFields(dynamicFieldsOnlyFromConstructor: Boolean) = Field.EMPTY

  override fun getMethods(): Collection<Method> = mutableListOf()

  override fun getOwnMethods() = Method.EMPTY

  override fun hasOwnStaticMembers() = false

  override fun hasStaticMembers() = false

  override fun getConstructor(): Method? = null

  override fun findMethodByName(name: CharSequence?): Method? = null

  override fun findMethodByName(name: CharSequence?, visited: Collection<PhpClass>?): Method? = null

  override fun findMethodsByName(name: CharSequence?): Collection<Method> = emptyList()

  override fun findMethodsByName(name: CharSequence?, visited: HashSet<PhpClass?>?): Collection<Method> = emptyList()

  override fun findOwnMethodByName(name: CharSequence?): Method? = null

  override fun findFieldByName(name: CharSequence?, findConstant: Boolean): Field? = null

  override fun getTypeAwareImplicitEnumInterfaces() = emptyList<PhpClass>()

  override fun findOwnFieldByName(name: CharSequence?, findConstant: Boolean): Field? = null

  override fun findOwnMethodsByName(name: CharSequence?): PhpClass.PhpOverloadedMethods? = null

  override fun hasMethodTags() = false

  override fun hasPropertyTags() = false

  override fun hasConstructorFields() = false

  override fun getOwnConstructor(): Method? = null

  override fun isTrait() = false

  override fun traitUseRules(): JBIterable<PhpTraitUseRule>? = null

  override fun getPresentableFQN() = ""

  override fun getEnumCases() = emptyList<PhpEnumCase>()

  override fun getAttributes(): Collection<PhpAttribute> = emptyList()

  /**
   * isAbstract is false here, so only isFinal varies: enums and final classes get
   * PUBLIC_FINAL_DYNAMIC and every other class gets PUBLIC_IMPLEMENTED_DYNAMIC.
   */
  override fun getModifier() = if (isAbstract) PhpModifier.PUBLIC_ABSTRACT_DYNAMIC else if (isFinal) PhpModifier.PUBLIC_FINAL_DYNAMIC else PhpModifier.PUBLIC_IMPLEMENTED_DYNAMIC

  /**
   * The stub-based accessor is replaced by getIElementType; any call to it raises
   * UnsupportedOperationException.
   */
  @Suppress("DeprecatedCallableAddReplaceWith")
  @Deprecated("Deprecated in StubBasedPsiElement")
  override fun getElementType(): IStubElementType<*, *> = throw UnsupportedOperationException("Use getIElementType() instead")

  companion object {
    // Unlike the predicate in getNameNode, this one does not skip tsMODIFIERS, so a leading final
    // or enum keyword stays visible to isFinal.
    private fun getFirstChildSkippingAttributesAndReadonlyKw(element: PsiElement) = FrontendPhpClassFieldsList.getFirstNonWhitespaceChildSkippingCondition(element) {
      it.elementType === PhpElementTypes.ATTRIBUTES_LIST || FrontendField.isReadonlyKeyword(it)
    }.elementType
  }
}

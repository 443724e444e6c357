// Stand-in for the PHP plugin's PhpClass.
package com.jetbrains.php.lang.psi.elements;

import com.intellij.util.containers.JBIterable;
import com.jetbrains.php.lang.psi.resolve.types.PhpType;
import com.jetbrains.php.lang.psi.stubs.PhpClassStub;
import com.jetbrains.php.lang.psi.stubs.PhpStubBasedPsiElement;
import java.util.Collection;
import java.util.HashSet;

public interface PhpClass extends PhpNamedElement, PhpStubBasedPsiElement<PhpClassStub> {
  PhpClass[] EMPTY_ARRAY = new PhpClass[0];
  interface PhpOverloadedMethods {
  }
  boolean isAnonymous();
  boolean isInterface();
  boolean isEnum();
  PhpType getBackedEnumType();
  boolean isAbstract();
  boolean isFinal();
  boolean isReadonly();
  boolean isTrait();
  ExtendsList getExtendsList();
  ImplementsList getImplementsList();
  String getSuperName();
  String getSuperFQN();
  PhpClass getSuperClass();
  Collection<PhpClass> getSuperClasses();
  String[] getInterfaceNames();
  PhpClass[] getImplementedInterfaces();
  Collection<PhpClass> getImplicitEnumInterfaces();
  Collection<PhpClass> getTypeAwareImplicitEnumInterfaces();
  boolean hasTraitUses();
  String[] getTraitNames();
  PhpClass[] getTraits();
  String[] getMixinNames();
  PhpClass[] getMixins();
  boolean hasGenericMixins();
  PhpClass[] getMixinsIncludingGeneric(String genericInstantiationType);
  PhpClass[] getSupers();
  Collection<Field> getFields();
  Field[] getOwnFields();
  Field[] getOwnFields(boolean dynamicFieldsOnlyFromConstructor);
  Collection<Method> getMethods();
  Method[] getOwnMethods();
  boolean hasOwnStaticMembers();
  boolean hasStaticMembers();
  Method getConstructor();
  Method getOwnConstructor();
  Method findMethodByName(CharSequence name);
  Method findMethodByName(CharSequence name, Collection<PhpClass> visited);
  Collection<Method> findMethodsByName(CharSequence name);
  Collection<Method> findMethodsByName(CharSequence name, HashSet<PhpClass> visited);
  Method findOwnMethodByName(CharSequence name);
  PhpOverloadedMethods findOwnMethodsByName(CharSequence name);
  Field findFieldByName(CharSequence name, boolean findConstant);
  Field findOwnFieldByName(CharSequence name, boolean findConstant);
  boolean hasMethodTags();
  boolean hasPropertyTags();
  boolean hasConstructorFields();
  JBIterable<PhpTraitUseRule> traitUseRules();
  String getPresentableFQN();
  Collection<PhpEnumCase> getEnumCases();
  Collection<PhpAttribute> getAttributes();
  PhpModifier getModifier();
}

// Stand-in for the PHP plugin's PhpStubElementTypes: the node types that carry stubs, the same objects as in PhpElementTypes.
package com.jetbrains.php.lang.parser;

import com.intellij.psi.tree.IElementType;

/**
 * Plain IElementTypes reused from PhpElementTypes; the PHP plugin's are stub element types that
 * build and serialize stubs.
 */
public interface PhpStubElementTypes {
  IElementType CLASS = PhpElementTypes.CLASS;
  IElementType CLASS_CONST = PhpElementTypes.CLASS_CONST;
  IElementType CLASS_CONSTANTS = PhpElementTypes.CLASS_CONSTANTS;
  IElementType CLASS_FIELD = PhpElementTypes.CLASS_FIELD;
  IElementType CLASS_FIELDS = PhpElementTypes.CLASS_FIELDS;
  IElementType CLASS_METHOD = PhpElementTypes.CLASS_METHOD;
  IElementType CONST = PhpElementTypes.CONST;
  IElementType DEFINE = PhpElementTypes.DEFINE;
  IElementType ENUM_CASE = PhpElementTypes.ENUM_CASE;
  IElementType FUNCTION = PhpElementTypes.FUNCTION;
  IElementType NAMESPACE = PhpElementTypes.NAMESPACE;
  IElementType NOT_PROMOTED_PARAMETER = PhpElementTypes.NOT_PROMOTED_PARAMETER;
  IElementType PROMOTED_FIELD_PARAMETER = PhpElementTypes.PROMOTED_FIELD_PARAMETER;
  IElementType TRAIT_USE_RULE = PhpElementTypes.TRAIT_USE_RULE;
  IElementType USE = PhpElementTypes.USE;
  IElementType VARIABLE = PhpElementTypes.VARIABLE;
}

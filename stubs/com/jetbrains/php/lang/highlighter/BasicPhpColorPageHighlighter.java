// Stand-in for the PHP plugin's BasicPhpColorPageHighlighter: the colours page's own token types and their styles.
package com.jetbrains.php.lang.highlighter;

import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.psi.tree.IElementType;
import com.jetbrains.php.lang.PhpLanguage;

import java.util.Map;

public interface BasicPhpColorPageHighlighter {
  IElementType CLASS_NAME = new IElementType("CLASS_NAME", PhpLanguage.INSTANCE);
  IElementType FUNCTION_NAME = new IElementType("FUNCTION_NAME", PhpLanguage.INSTANCE);
  IElementType PARAMETER = new IElementType("PARAMETER", PhpLanguage.INSTANCE);

  Map<IElementType, TextAttributesKey[]> ATTRIBUTE_MAP = Map.of(
    CLASS_NAME, new TextAttributesKey[]{TextAttributesKey.createTextAttributesKey("PHP_CLASS")},
    FUNCTION_NAME, new TextAttributesKey[]{TextAttributesKey.createTextAttributesKey("PHP_FUNCTION")},
    PARAMETER, new TextAttributesKey[]{TextAttributesKey.createTextAttributesKey("PHP_PARAMETER")});
}

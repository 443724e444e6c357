// Stand-in for the PHP plugin's PhpTokenTypes: the token types of the PHP lexer.
package com.jetbrains.php.lang.lexer;

import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.jetbrains.php.lang.PhpLanguage;

/**
 * Holds only the few keyword, bracket and operator types used here; the plugin's PhpTokenTypes has
 * one type per keyword, such as kwIF and kwCLASS, which this stub lexes as PhpLexer.KEYWORD.
 */
public interface PhpTokenTypes {
  static IElementType type(String name) {
    return new IElementType(name, PhpLanguage.INSTANCE);
  }

  IElementType IDENTIFIER = type("IDENTIFIER");
  IElementType VARIABLE = type("VARIABLE");
  IElementType C_STYLE_COMMENT = type("C_STYLE_COMMENT");
  IElementType LINE_COMMENT = type("LINE_COMMENT");
  IElementType HEREDOC_START = type("HEREDOC_START");
  IElementType HEREDOC_END = type("HEREDOC_END");
  IElementType chLBRACKET = type("[");
  IElementType chLPAREN = type("(");
  IElementType chRPAREN = type(")");
  IElementType chLSINGLE_QUOTE = type("'");
  IElementType chRSINGLE_QUOTE = type("' end");
  IElementType chLDOUBLE_QUOTE = new IElementType("\"", PhpLanguage.INSTANCE);
  IElementType chRDOUBLE_QUOTE = new IElementType("\" end", PhpLanguage.INSTANCE);
  IElementType kwABSTRACT = type("abstract");
  IElementType kwENUM = type("enum");
  IElementType kwFINAL = type("final");
  IElementType kwFUNCTION = type("function");
  IElementType kwINTERFACE = type("interface");
  IElementType kwPRIVATE = type("private");
  IElementType kwPROTECTED = type("protected");
  IElementType kwPUBLIC = type("public");
  IElementType kwSET = type("set");
  IElementType kwSTATIC = type("static");
  IElementType opASGN = type("=");
  IElementType opBIT_AND = type("&");
  IElementType opCOLON = type(":");
  IElementType opSEMICOLON = type(";");
  IElementType opVARIADIC = type("...");

  TokenSet COMMENTS = TokenSet.create(C_STYLE_COMMENT, LINE_COMMENT);
  TokenSet tsVISIBILITY_MODIFIERS = TokenSet.create(kwPRIVATE, kwPROTECTED, kwPUBLIC);
  TokenSet tsMODIFIERS = TokenSet.create(kwPRIVATE, kwPROTECTED, kwPUBLIC, kwABSTRACT, kwFINAL, kwSTATIC);
  TokenSet tsSTRING_EDGE = TokenSet.create(chLSINGLE_QUOTE, chRSINGLE_QUOTE, chLDOUBLE_QUOTE, chRDOUBLE_QUOTE);
}

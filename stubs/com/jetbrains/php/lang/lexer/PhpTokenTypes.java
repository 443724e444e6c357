// Stand-in for the PHP plugin's PhpTokenTypes: the token types of the PHP lexer.
package com.jetbrains.php.lang.lexer;

import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.jetbrains.php.lang.PhpLanguage;

public interface PhpTokenTypes {
  IElementType IDENTIFIER = new IElementType("IDENTIFIER", PhpLanguage.INSTANCE);
  IElementType VARIABLE = new IElementType("VARIABLE", PhpLanguage.INSTANCE);
  IElementType C_STYLE_COMMENT = new IElementType("C_STYLE_COMMENT", PhpLanguage.INSTANCE);
  IElementType LINE_COMMENT = new IElementType("LINE_COMMENT", PhpLanguage.INSTANCE);
  IElementType HEREDOC_START = new IElementType("HEREDOC_START", PhpLanguage.INSTANCE);
  IElementType HEREDOC_END = new IElementType("HEREDOC_END", PhpLanguage.INSTANCE);
  IElementType chLBRACKET = new IElementType("[", PhpLanguage.INSTANCE);
  IElementType chLPAREN = new IElementType("(", PhpLanguage.INSTANCE);
  IElementType chRPAREN = new IElementType(")", PhpLanguage.INSTANCE);
  IElementType chLSINGLE_QUOTE = new IElementType("'", PhpLanguage.INSTANCE);
  IElementType chRSINGLE_QUOTE = new IElementType("' end", PhpLanguage.INSTANCE);
  IElementType chLDOUBLE_QUOTE = new IElementType("\"", PhpLanguage.INSTANCE);
  IElementType chRDOUBLE_QUOTE = new IElementType("\" end", PhpLanguage.INSTANCE);
  IElementType kwABSTRACT = new IElementType("abstract", PhpLanguage.INSTANCE);
  IElementType kwENUM = new IElementType("enum", PhpLanguage.INSTANCE);
  IElementType kwFINAL = new IElementType("final", PhpLanguage.INSTANCE);
  IElementType kwFUNCTION = new IElementType("function", PhpLanguage.INSTANCE);
  IElementType kwINTERFACE = new IElementType("interface", PhpLanguage.INSTANCE);
  IElementType kwPRIVATE = new IElementType("private", PhpLanguage.INSTANCE);
  IElementType kwPROTECTED = new IElementType("protected", PhpLanguage.INSTANCE);
  IElementType kwPUBLIC = new IElementType("public", PhpLanguage.INSTANCE);
  IElementType kwSET = new IElementType("set", PhpLanguage.INSTANCE);
  IElementType kwSTATIC = new IElementType("static", PhpLanguage.INSTANCE);
  IElementType opASGN = new IElementType("=", PhpLanguage.INSTANCE);
  IElementType opBIT_AND = new IElementType("&", PhpLanguage.INSTANCE);
  IElementType opCOLON = new IElementType(":", PhpLanguage.INSTANCE);
  IElementType opSEMICOLON = new IElementType(";", PhpLanguage.INSTANCE);
  IElementType opVARIADIC = new IElementType("...", PhpLanguage.INSTANCE);

  TokenSet COMMENTS = TokenSet.create(C_STYLE_COMMENT, LINE_COMMENT);
  TokenSet tsVISIBILITY_MODIFIERS = TokenSet.create(kwPRIVATE, kwPROTECTED, kwPUBLIC);
  TokenSet tsMODIFIERS = TokenSet.create(kwPRIVATE, kwPROTECTED, kwPUBLIC, kwABSTRACT, kwFINAL, kwSTATIC);
  TokenSet tsSTRING_EDGE = TokenSet.create(chLSINGLE_QUOTE, chRSINGLE_QUOTE, chLDOUBLE_QUOTE, chRDOUBLE_QUOTE);
}

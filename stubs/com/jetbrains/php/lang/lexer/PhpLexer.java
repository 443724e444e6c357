// Stand-in for the PHP plugin's PHP lexer: tags, inline HTML, comments, names, keywords, numbers, strings, heredocs, operators.
package com.jetbrains.php.lang.lexer;

import com.intellij.lexer.Lexer;
import com.intellij.psi.TokenType;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.jetbrains.php.lang.PhpLanguage;
import com.jetbrains.php.lang.documentation.phpdoc.parser.PhpDocElementTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PhpLexer extends Lexer implements PhpTokenTypes {
  /** Any keyword without a type of its own in PhpTokenTypes; the parser reads its text. */
  public static final IElementType KEYWORD = t("KEYWORD"), NUMBER = t("NUMBER"), STRING = t("STRING_CONTENT"),
    HEREDOC = t("HEREDOC_CONTENT"), INLINE_HTML = t("INLINE_HTML"), OPEN_TAG = t("PHP_OPENING_TAG"),
    CLOSE_TAG = t("PHP_CLOSING_TAG"), ATTRIBUTE_START = t("#[");
  public static final TokenSet KEYWORDS = TokenSet.create(KEYWORD, kwABSTRACT, kwENUM, kwFINAL, kwFUNCTION, kwINTERFACE,
                                                          kwPRIVATE, kwPROTECTED, kwPUBLIC, kwSET, kwSTATIC);
  public static final TokenSet NUMBERS = TokenSet.create(NUMBER);
  public static final TokenSet STRINGS = TokenSet.orSet(tsSTRING_EDGE, TokenSet.create(STRING, HEREDOC, HEREDOC_START, HEREDOC_END));
  private static final Set<String> WORDS = Set.of(
    "and", "array", "as", "break", "case", "catch", "class", "clone", "const", "continue", "declare", "default", "die", "do", "echo",
    "else", "elseif", "empty", "enddeclare", "endfor", "endforeach", "endif", "endswitch", "endwhile", "eval", "exit", "extends",
    "finally", "fn", "for", "foreach", "global", "goto", "if", "implements", "include", "include_once", "instanceof", "insteadof",
    "isset", "list", "match", "namespace", "new", "or", "print", "require", "require_once", "return", "switch", "throw", "trait",
    "try", "unset", "use", "var", "while", "xor", "yield");
  // a word after one of these is a name, whatever its text
  private static final Set<String> NAME_AFTER = Set.of("->", "?->", "::", "\\", "const", "function", "class", "interface", "trait", "enum", "namespace");
  private static final Map<String, IElementType> TYPES = new HashMap<>();
  // longest first, so the first match is the longest
  private static final String[] OPS = ("... ?-> <=> **= === !== <<= >>= ??= -> => :: ++ -- == != <> <= >= && || ?? += -= *= /= .= %= "
                                       + "&= |= ^= << >> ** = & : ; ( ) [ ] { } , . + - * / % ! ? < > | ^ ~ @ \\ $").split(" ");
  static {
    for (String o : OPS) TYPES.put(o, t(o));
    TYPES.put("=", opASGN); TYPES.put("&", opBIT_AND); TYPES.put(":", opCOLON); TYPES.put(";", opSEMICOLON);
    TYPES.put("...", opVARIADIC); TYPES.put("(", chLPAREN); TYPES.put(")", chRPAREN); TYPES.put("[", chLBRACKET);
    for (IElementType k : KEYWORDS.getTypes()) if (k != KEYWORD) TYPES.put(k.toString(), k);
  }

  private final boolean myStartInCode;
  private final List<IElementType> myTypes = new ArrayList<>();
  private final List<Integer> myStarts = new ArrayList<>();
  private CharSequence myBuffer;
  private int myEnd, myIndex, myPos;
  private boolean myCode;
  private String myPrev = "", myPrev2 = "";

  public PhpLexer() {
    this(false);
  }

  protected PhpLexer(boolean startInCode) {
    myStartInCode = startInCode;
  }

  private static IElementType t(String name) {
    return new IElementType(name, PhpLanguage.INSTANCE);
  }

  /** The type of an operator or punctuation token, e.g. op("{"). */
  public static IElementType op(String text) {
    return TYPES.get(text);
  }

  @Override
  public void start(CharSequence buffer, int startOffset, int endOffset, int initialState) {
    myBuffer = buffer;
    myEnd = endOffset;
    myIndex = 0;
    myTypes.clear();
    myStarts.clear();
    myCode = myStartInCode || initialState == 1;
    myPrev = myPrev2 = "";
    myPos = startOffset;
    while (myPos < myEnd) {
      if (myCode) code(); else html();
    }
    myStarts.add(myEnd);
  }

  private void add(IElementType type, int end) {
    if (end <= myPos) return;
    myTypes.add(type);
    myStarts.add(myPos);
    if (type != TokenType.WHITE_SPACE && !COMMENTS.contains(type) && type != PhpDocElementTypes.DOC_COMMENT) {
      myPrev2 = myPrev;
      myPrev = myBuffer.subSequence(myPos, end).toString().toLowerCase();
    }
    myPos = end;
  }

  private boolean at(int p, String s) {
    if (p + s.length() > myEnd) return false;
    for (int i = 0; i < s.length(); i++) if (Character.toLowerCase(myBuffer.charAt(p + i)) != s.charAt(i)) return false;
    return true;
  }

  private int find(String s, int from) {
    for (int p = from; p + s.length() <= myEnd; p++) if (at(p, s)) return p;
    return -1;
  }

  private char ch(int p) {
    return p < myEnd ? myBuffer.charAt(p) : 0;
  }

  private static boolean nameChar(char c, boolean first) {
    return Character.isLetter(c) || c == '_' || c >= 0x80 || !first && Character.isDigit(c);
  }

  private int name(int p) {
    while (nameChar(ch(p), false)) p++;
    return p;
  }

  private int skipSpace(int p) {
    while (p < myEnd && Character.isWhitespace(ch(p))) p++;
    return p;
  }

  private void html() {
    int tag = find("<?", myPos);
    add(INLINE_HTML, tag < 0 ? myEnd : tag);
    if (tag >= 0) openTag();
  }

  private void openTag() {
    add(OPEN_TAG, myPos + (at(myPos, "<?php") ? 5 : at(myPos, "<?=") ? 3 : 2));
    myCode = true;
  }

  private void code() {
    int p = myPos;
    char c = ch(p), n = ch(p + 1);
    if (Character.isWhitespace(c)) add(TokenType.WHITE_SPACE, skipSpace(p));
    else if (at(p, "?>")) { add(CLOSE_TAG, p + 2); myCode = false; }
    else if (at(p, "<?")) openTag();
    else if (at(p, "#[")) add(ATTRIBUTE_START, p + 2);
    else if (c == '#' || at(p, "//")) {
      int e = p;
      while (e < myEnd && ch(e) != '\n' && ch(e) != '\r' && !at(e, "?>")) e++;
      add(LINE_COMMENT, e);
    }
    else if (at(p, "/*")) {
      boolean doc = at(p, "/**") && Character.isWhitespace(ch(p + 3));
      int e = find("*/", p + (doc ? 3 : 2));
      add(doc ? PhpDocElementTypes.DOC_COMMENT : C_STYLE_COMMENT, e < 0 ? myEnd : e + 2);
    }
    else if (c == '$' && nameChar(n, true)) add(VARIABLE, name(p + 1));
    else if (nameChar(c, true)) word(p, name(p));
    else if (Character.isDigit(c) || c == '.' && Character.isDigit(n)) add(NUMBER, number(p));
    else if (c == '\'' || c == '"') string(c);
    else if (at(p, "<<<") && heredoc()) { }
    else {
      for (String o : OPS) {
        if (at(p, o)) { add(TYPES.get(o), p + o.length()); return; }
      }
      // PHP's backtick shell strings are not lexed in this stub: each backtick becomes a
      // BAD_CHARACTER and the text between the backticks is lexed as code, while PHP reads it as
      // one shell-command string.
      add(TokenType.BAD_CHARACTER, p + 1);
    }
  }

  private void word(int p, int e) {
    String w = myBuffer.subSequence(p, e).toString().toLowerCase();
    int next = skipSpace(e);
    boolean named = NAME_AFTER.contains(myPrev)
                    || myPrev.equals("&") && myPrev2.equals("function") || ch(e) == '\\'
                    || (myPrev.equals("(") || myPrev.equals(",")) && ch(next) == ':' && ch(next + 1) != ':';
    IElementType type = IDENTIFIER;
    if (w.equals("set")) {
      if (myPrev.equals("(") && Set.of("public", "protected", "private").contains(myPrev2)) type = kwSET;
    }
    else if (named) type = IDENTIFIER;
    else if (w.equals("enum")) type = next > e && nameChar(ch(next), true) ? kwENUM : IDENTIFIER;
    else if (TYPES.containsKey(w) && KEYWORDS.contains(TYPES.get(w))) type = TYPES.get(w);
    else if (WORDS.contains(w)) type = KEYWORD;
    add(type, e);
  }

  private int number(int p) {
    // Only the 0x and 0b prefixes are read here, so PHP's 0o octal form, such as 0o17, lexes as
    // NUMBER 0 followed by the name o17.
    if (at(p, "0x") || at(p, "0b")) return name(p + 2);
    while (Character.isDigit(ch(p)) || ch(p) == '_') p++;
    if (ch(p) == '.' && Character.isDigit(ch(p + 1)) || ch(p) == '.' && !Character.isLetter(ch(p + 1)) && ch(p + 1) != '.') {
      p++;
      while (Character.isDigit(ch(p)) || ch(p) == '_') p++;
    }
    if ((ch(p) == 'e' || ch(p) == 'E') && (Character.isDigit(ch(p + 1)) || "+-".indexOf(ch(p + 1)) >= 0 && Character.isDigit(ch(p + 2)))) {
      p += 2;
      while (Character.isDigit(ch(p))) p++;
    }
    return p;
  }

  /**
   * The whole text between the quotes is one STRING token. Escapes are stepped over only to find
   * the closing quote, so $name or {$expr} inside double quotes gets no token of its own. The
   * plugin's lexer splits out such interpolations, and heredoc bodies here are likewise one
   * HEREDOC token.
   */
  private void string(char q) {
    add(q == '\'' ? chLSINGLE_QUOTE : chLDOUBLE_QUOTE, myPos + 1);
    int e = myPos;
    while (e < myEnd && ch(e) != q) e += ch(e) == '\\' ? 2 : 1;
    add(STRING, Math.min(e, myEnd));
    if (e < myEnd) add(q == '\'' ? chRSINGLE_QUOTE : chRDOUBLE_QUOTE, e + 1);
  }

  /** `<<<EOT` or `<<<'EOT'` with its newline, the contents, then the closing label (with the newline before it). */
  private boolean heredoc() {
    int p = myPos + 3;
    while (ch(p) == ' ' || ch(p) == '\t') p++;
    char q = ch(p) == '\'' || ch(p) == '"' ? ch(p) : 0;
    int s = q == 0 ? p : p + 1, e = name(s);
    if (e == s || !nameChar(ch(s), true) || q != 0 && ch(e) != q) return false;
    String label = myBuffer.subSequence(s, e).toString();
    p = q == 0 ? e : e + 1;
    if (ch(p) == '\r') p++;
    if (ch(p) != '\n') return false;
    add(HEREDOC_START, p + 1);
    for (int line = myPos; line < myEnd; ) {
      int l = line;
      while (ch(l) == ' ' || ch(l) == '\t') l++;
      if (myBuffer.subSequence(l, Math.min(myEnd, l + label.length())).toString().equals(label) && !nameChar(ch(l + label.length()), false)) {
        int nl = line > myPos && ch(line - 1) == '\n' ? line - (ch(line - 2) == '\r' ? 2 : 1) : line;
        add(HEREDOC, Math.max(nl, myPos));
        add(HEREDOC_END, l + label.length());
        return true;
      }
      int n = find("\n", line);
      line = n < 0 ? myEnd : n + 1;
    }
    add(HEREDOC, myEnd);
    return true;
  }

  @Override
  public IElementType getTokenType() {
    return myIndex < myTypes.size() ? myTypes.get(myIndex) : null;
  }

  @Override
  public int getTokenStart() {
    return myStarts.get(myIndex);
  }

  @Override
  public int getTokenEnd() {
    return myStarts.get(myIndex + 1);
  }

  @Override
  public void advance() {
    myIndex++;
  }
}

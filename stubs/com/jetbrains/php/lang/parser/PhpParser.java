// Stand-in for the PHP plugin's PHP parser: a small recursive-descent parser for the PHP subset; what it cannot read becomes an error element.
package com.jetbrains.php.lang.parser;

import com.intellij.lang.ASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiBuilder.Marker;
import com.intellij.lang.PsiParser;
import com.intellij.psi.tree.IElementType;
import com.jetbrains.php.lang.lexer.PhpLexer;
import com.jetbrains.php.lang.lexer.PhpTokenTypes;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PhpParser implements PsiParser, PhpElementTypes {
  private interface T extends PhpTokenTypes {
  }

  private static final IElementType BS = PhpLexer.op("\\");
  private static final Set<String> ASSIGN = Set.of("=", "+=", "-=", "*=", "/=", ".=", "%=", "**=", "&=", "|=", "^=", "<<=", ">>=", "??=");
  private static final Set<String> NAME_KW = Set.of("list", "isset", "empty", "unset", "exit", "die", "eval", "static", "array");
  private static final Set<String> PREFIX_KW = Set.of("clone", "print", "include", "include_once", "require", "require_once");
  private static final Set<String> STATEMENTS = Set.of("use", "const", "return", "echo", "throw", "break", "continue", "global", "static",
                                                       "do", "while", "for", "foreach", "declare", "try");
  private static final Set<String> UNARY = Set.of("!", "-", "+", "~", "++", "--", "@");
  private static final Set<String> CASTS = Set.of("int", "integer", "bool", "boolean", "float", "double", "string", "array", "object", "unset");
  private static final Map<String, Integer> PREC = new HashMap<>();
  static {
    String[] groups = "or;xor;and;??;||;&&;|;^;&;== != === !== <> <=>;< <= > >=;.;<< >>;+ -;* / %;instanceof;**".split(";");
    for (int i = 0; i < groups.length; i++) for (String o : groups[i].split(" ")) PREC.put(o, 2 * i + 2);
  }
  private static final int TERNARY = 7;

  private PsiBuilder b;
  private int pos;

  @Override
  public ASTNode parse(IElementType root, PsiBuilder builder) {
    b = builder;
    Marker file = b.mark(), group = b.mark();
    statements(true);
    group.done(NON_LAZY_GROUP_STATEMENT);
    file.done(root);
    return b.getTreeBuilt();
  }

  private boolean at(String s) {
    return s.equalsIgnoreCase(b.getTokenText());
  }

  private boolean at(IElementType t) {
    return b.getTokenType() == t;
  }

  private void adv() {
    b.advanceLexer();
    pos++;
  }

  private boolean eat(String s) {
    if (!at(s)) return false;
    adv();
    return true;
  }

  private void expect(String s) {
    if (!eat(s)) b.error("'" + s + "' expected");
  }

  private static boolean isWord(IElementType t) {
    return t == T.IDENTIFIER || PhpLexer.KEYWORDS.contains(t);
  }

  private boolean word() {
    return isWord(b.getTokenType());
  }

  private String keyword() {
    return PhpLexer.KEYWORDS.contains(b.getTokenType()) ? text() : "";
  }

  private String text() {
    return b.eof() ? "" : b.getTokenText().toLowerCase();
  }

  private static Marker done(Marker m, IElementType type) {
    m.done(type);
    return m;
  }

  private void errorToken() {
    Marker e = b.mark();
    adv();
    e.error("unexpected token");
  }

  private void semi() {
    if (!eat(";") && !at(PhpLexer.CLOSE_TAG) && !b.eof()) b.error("';' expected");
  }

  private void statements(boolean top, String... stops) {
    while (!b.eof() && (top || !at("}"))) {
      for (String s : stops) if (at(s) && word()) return;
      int p = pos;
      statement();
      if (p == pos) errorToken();
    }
  }

  private void block(IElementType type) {
    if (!at("{")) {
      b.error("'{' expected");
      return;
    }
    Marker m = b.mark();
    adv();
    statements(false);
    expect("}");
    m.done(type);
  }

  private void cond() {
    expect("(");
    expr();
    expect(")");
  }

  private void exprList() {
    do expr(); while (eat(","));
  }

  private void statement() {
    IElementType t = b.getTokenType();
    if (t == PhpLexer.OPEN_TAG || t == PhpLexer.CLOSE_TAG || t == PhpLexer.INLINE_HTML || at(";")) {
      adv();
      return;
    }
    if (at("{")) {
      block(NON_LAZY_GROUP_STATEMENT);
      return;
    }
    Marker m = b.mark();
    boolean attributes = attributes();
    if (at("class") || at("interface") || at("trait") || at(T.kwENUM) || at("abstract") || at("final")
        || at("readonly") && isWord(b.lookAhead(1))) {
      classDeclaration(m);
      return;
    }
    if (at(T.kwFUNCTION) && (isWord(b.lookAhead(1)) || b.lookAhead(1) == T.opBIT_AND && isWord(b.lookAhead(2)))) {
      function(m, FUNCTION);
      return;
    }
    if (attributes) {
      m.drop();
      m = b.mark();
    }
    String k = keyword();
    if (k.equals("namespace") && b.lookAhead(1) != BS) {
      namespace(m);
      return;
    }
    if (k.equals("if")) {
      ifStatement(m);
      return;
    }
    if (k.equals("switch")) {
      switchStatement(m);
      return;
    }
    if (k.equals("static") && b.lookAhead(1) != T.VARIABLE) k = "";
    if (STATEMENTS.contains(k)) adv(); else k = "";
    IElementType type = switch (k) {
      case "use" -> {
        if (at("function") || at("const")) adv();
        do {
          Marker u = b.mark();
          name();
          if (eat("as")) expectWord();
          u.done(USE);
        }
        while (eat(","));
        yield USE_LIST;
      }
      case "const" -> {
        do {
          Marker c = b.mark();
          expectWord();
          expect("=");
          expr();
          c.done(CONST);
        }
        while (eat(","));
        yield CONSTANTS;
      }
      case "return" -> {
        if (!at(";") && !at(PhpLexer.CLOSE_TAG)) expr();
        yield RETURN;
      }
      case "echo" -> {
        exprList();
        yield ECHO;
      }
      case "throw" -> {
        expr();
        yield THROW;
      }
      case "break", "continue" -> {
        if (at(PhpLexer.NUMBER)) expr();
        yield k.equals("break") ? BREAK : CONTINUE;
      }
      case "global", "static" -> {
        do {
          if (primary() == null) b.error("variable expected");
          if (k.equals("static") && eat("=")) expr();
        }
        while (eat(","));
        yield k.equals("global") ? GLOBAL : STATIC_STATEMENT;
      }
      case "do" -> {
        statement();
        expect("while");
        cond();
        yield DO_WHILE;
      }
      case "while" -> {
        cond();
        statement();
        yield WHILE;
      }
      case "for" -> {
        expect("(");
        for (String s : new String[]{";", ";", ")"}) {
          if (!at(s)) exprList();
          expect(s);
        }
        statement();
        yield FOR;
      }
      case "foreach" -> {
        expect("(");
        expr();
        expect("as");
        eat("&");
        expr();
        if (eat("=>")) {
          eat("&");
          expr();
        }
        expect(")");
        statement();
        yield FOREACH;
      }
      case "declare" -> {
        expect("(");
        exprList();
        expect(")");
        if (at("{")) block(NON_LAZY_GROUP_STATEMENT);
        yield DECLARE;
      }
      case "try" -> {
        block(NON_LAZY_GROUP_STATEMENT);
        for (String part : new String[]{"catch", "finally"}) {
          while (at(part)) {
            Marker c = b.mark();
            adv();
            if (part.equals("catch")) {
              expect("(");
              type();
              eat(T.VARIABLE);
              expect(")");
            }
            block(NON_LAZY_GROUP_STATEMENT);
            c.done(part.equals("catch") ? CATCH : FINALLY);
          }
        }
        yield TRY;
      }
      default -> null;
    };
    if (type == null && expr() == null) {
      m.drop();
      return;
    }
    if (type != WHILE && type != FOR && type != FOREACH && type != TRY && (type != DECLARE || at(";"))) semi();
    m.done(type == null ? STATEMENT : type);
  }

  private void namespace(Marker m) {
    adv();
    if (word() || at(BS)) name();
    if (at("{")) block(NON_LAZY_GROUP_STATEMENT);
    else {
      expect(";");
      Marker g = b.mark();
      statements(true, "namespace");
      g.done(NON_LAZY_GROUP_STATEMENT);
    }
    m.done(NAMESPACE);
  }

  /**
   * The colon form `if (...): ... endif;` is not read. statement() stops at the colon, which then
   * becomes an "unexpected token" error, as does the later endif, and the statements between them
   * parse as siblings of the IF. PHP accepts this form. The colon forms of while, for and foreach
   * fail the same way here, and a switch with a colon reports '{' expected.
   */
  private void ifStatement(Marker m) {
    adv();
    cond();
    statement();
    while (at("elseif")) {
      Marker e = b.mark();
      adv();
      cond();
      statement();
      e.done(ELSE_IF);
    }
    if (at("else")) {
      Marker e = b.mark();
      adv();
      statement();
      e.done(ELSE);
    }
    m.done(IF);
  }

  private void switchStatement(Marker m) {
    adv();
    cond();
    expect("{");
    while (!b.eof() && !at("}")) {
      String k = text();
      boolean arm = k.equals("case") || k.equals("default");
      Marker c = b.mark();
      if (arm) {
        adv();
        if (k.equals("case")) expr();
        if (!eat(":")) expect(";");
      }
      statements(false, "case", "default");
      if (arm) c.done(k.equals("case") ? CASE : CASE_DEFAULT); else c.drop();
    }
    expect("}");
    m.done(SWITCH);
  }

  private void expectWord() {
    if (word()) adv(); else b.error("name expected");
  }

  /** `\`? (name `\`)* name: the qualifier is an NS_REFERENCE, the last name stays a token. */
  private void name() {
    Marker r = b.mark();
    boolean qualified = eat("\\");
    while (word() && b.lookAhead(1) == BS) {
      adv();
      adv();
      qualified = true;
    }
    if (qualified) r.done(NS_REFERENCE); else r.drop();
    expectWord();
  }

  private boolean attributes() {
    boolean any = false;
    while (at(PhpLexer.ATTRIBUTE_START)) {
      any = true;
      Marker list = b.mark();
      adv();
      while (!b.eof() && !at("]")) {
        Marker a = b.mark();
        name();
        if (at("(")) arguments();
        a.done(ATTRIBUTE);
        if (!eat(",")) break;
      }
      expect("]");
      list.done(ATTRIBUTES_LIST);
    }
    return any;
  }

  private void classDeclaration(Marker m) {
    while (at("abstract") || at("final") || at("readonly")) adv();
    boolean isEnum = at(T.kwENUM);
    adv();
    expectWord();
    if (isEnum && eat(":")) type();
    classRest(m);
  }

  private void classRest(Marker m) {
    for (String kw : new String[]{"extends", "implements"}) {
      Marker list = b.mark();
      if (eat(kw)) do name(); while (eat(","));
      list.done(kw.equals("extends") ? EXTENDS_LIST : IMPLEMENTS_LIST);
    }
    if (eat("{")) {
      while (!b.eof() && !at("}")) {
        int p = pos;
        member();
        if (p == pos) errorToken();
      }
      expect("}");
    }
    else b.error("'{' expected");
    m.done(CLASS);
  }

  private void skipBraces() {
    int depth = 0;
    do {
      if (at("{")) depth++;
      else if (at("}")) depth--;
      adv();
    }
    while (depth > 0 && !b.eof());
  }

  private void member() {
    Marker m = b.mark();
    int start = pos;
    attributes();
    if (eat("use")) {
      do name(); while (eat(","));
      if (at("{")) skipBraces(); else semi();
      m.done(TRAIT_USE_RULE);
      return;
    }
    if (eat("case")) {
      expectWord();
      if (eat("=")) expr();
      semi();
      m.done(ENUM_CASE);
      return;
    }
    Marker modifiers = b.mark();
    while (modifier()) ;
    modifiers.done(MODIFIER_LIST);
    if (at(T.kwFUNCTION)) {
      function(m, CLASS_METHOD);
      return;
    }
    boolean constant = eat("const");
    if (!constant && !at(T.VARIABLE) && !typeStart() && pos == start) {
      m.rollbackTo();
      return;
    }
    if (!at(T.VARIABLE) && !(constant && word() && b.lookAhead(1) == T.opASGN)) typeNode(FIELD_TYPE);
    boolean hooks = false;
    do {
      Marker f = b.mark();
      if (constant) expectWord();
      else if (!eat(T.VARIABLE)) b.error("variable expected");
      if (eat("=")) expr();
      if (hooks = at("{")) skipBraces();
      f.done(constant ? CLASS_CONST : CLASS_FIELD);
    }
    while (eat(","));
    if (!hooks) semi();
    m.done(constant ? CLASS_CONSTANTS : CLASS_FIELDS);
  }

  private boolean modifier() {
    if (at("public") || at("protected") || at("private")) {
      adv();
      if (at("(") && b.lookAhead(1) == T.kwSET) {
        adv();
        adv();
        expect(")");
      }
      return true;
    }
    if (!at("static") && !at("abstract") && !at("final") && !at("readonly") && !at("var")) return false;
    adv();
    return true;
  }

  private boolean typeStart() {
    return at("?") || at("(") || at(BS) || word();
  }

  private void typeNode(IElementType type) {
    if (!typeStart()) return;
    Marker m = b.mark();
    type();
    m.done(type);
  }

  private void type() {
    eat("?");
    for (;;) {
      if (eat("(")) {
        type();
        expect(")");
      }
      else name();
      IElementType next = b.lookAhead(1);
      if (at("|") || at("&") && (isWord(next) || next == BS || next == T.chLPAREN)) adv(); else return;
    }
  }

  /** function &? name? (parameters) use (...)? : type? body-or-; with the given marker done as the given type. */
  private void function(Marker m, IElementType type) {
    adv();
    eat("&");
    if (word()) adv(); else if (type == CLASS_METHOD) b.error("name expected");
    parameters();
    if (eat("use")) {
      expect("(");
      while (eat("&") || eat(T.VARIABLE) || eat(",")) ;
      expect(")");
    }
    if (eat(":")) typeNode(RETURN_TYPE);
    if (at("{")) block(GROUP_STATEMENT); else semi();
    m.done(type);
  }

  private boolean eat(IElementType t) {
    if (!at(t)) return false;
    adv();
    return true;
  }

  private void parameters() {
    if (!eat("(")) {
      b.error("'(' expected");
      return;
    }
    Marker list = b.mark();
    while (!b.eof() && !at(")")) {
      Marker p = b.mark();
      attributes();
      boolean promoted = false;
      while (modifier()) promoted = true;
      if (!at(T.VARIABLE) && !at("&") && !at("...")) typeNode(PARAMETER_TYPE);
      eat("&");
      eat("...");
      if (!eat(T.VARIABLE)) b.error("variable expected");
      if (eat("=")) {
        Marker d = b.mark();
        expr();
        d.done(PARAMETER_DEFAULT_VALUE);
      }
      p.done(promoted ? PROMOTED_FIELD_PARAMETER : NOT_PROMOTED_PARAMETER);
      if (!eat(",")) break;
    }
    list.done(PARAMETER_LIST);
    expect(")");
  }

  /** `(` arguments `)`: the arguments are a PARAMETER_LIST; a named one is `IDENTIFIER : value`. */
  private void arguments() {
    adv();
    Marker list = b.mark();
    while (!b.eof() && !at(")")) {
      if (at(T.IDENTIFIER) && b.lookAhead(1) == T.opCOLON) {
        adv();
        adv();
      }
      if (at("...") && b.lookAhead(1) == T.chRPAREN) adv();
      else {
        eat("...");
        if (expr() == null) break;
      }
      if (!eat(",")) break;
    }
    list.done(PARAMETER_LIST);
    expect(")");
  }

  private Marker expr() {
    return expr(0);
  }

  private Marker expr(int min) {
    Marker left = unary();
    if (left == null) return null;
    for (;;) {
      String o = text();
      Marker m = left.precede();
      // An assignment takes the whole rest of the expression, at precedence 0, as its right side.
      // So `$a = true and false` assigns the result of `and` here, while PHP binds `=` tighter
      // than `and`, `xor` and `or` and assigns true.
      if (ASSIGN.contains(o)) {
        adv();
        if (o.equals("=")) eat("&");
        if (expr(0) == null) b.error("expression expected");
        left = done(m, o.equals("=") ? ASSIGNMENT_EXPRESSION : SELF_ASSIGNMENT_EXPRESSION);
      }
      else if (o.equals("?") && min <= TERNARY) {
        adv();
        if (!at(":")) expr(0);
        expect(":");
        expr(TERNARY + 1);
        left = done(m, TERNARY_EXPRESSION);
      }
      else if (PREC.containsKey(o) && PREC.get(o) >= min && !at(T.IDENTIFIER)) {
        int p = PREC.get(o);
        adv();
        if (expr(o.equals("??") || o.equals("**") ? p : p + 1) == null) b.error("expression expected");
        left = done(m, BINARY_EXPRESSION);
      }
      else {
        m.drop();
        return left;
      }
    }
  }

  private Marker unary() {
    Marker m = b.mark();
    String k = text();
    IElementType t = b.getTokenType();
    // A prefix operator or cast takes a single unary() operand before any binary operator is seen.
    // So `-2 ** 2` parses as `(-2) ** 2` and `!$a instanceof B` as `(!$a) instanceof B`, while PHP
    // binds `**` and `instanceof` tighter than these prefixes. Print, include and require likewise
    // take one operand here, not the whole expression that PHP gives them.
    if (UNARY.contains(k) || PREFIX_KW.contains(k) && t != T.IDENTIFIER) {
      adv();
      if (unary() == null) b.error("expression expected");
      return done(m, k.equals("@") ? SILENCE_EXPRESSION : UNARY_EXPRESSION);
    }
    if (k.equals("(") && isWord(b.lookAhead(1)) && b.lookAhead(2) == T.chRPAREN) {
      int p = pos;
      adv();
      if (CASTS.contains(text())) {
        adv();
        adv();
        if (unary() == null) b.error("expression expected");
        return done(m, UNARY_EXPRESSION);
      }
      m.rollbackTo();
      pos = p;
      m = b.mark();
    }
    if (t == PhpLexer.KEYWORD && (k.equals("throw") || k.equals("yield"))) {
      adv();
      if (k.equals("yield") && at("from")) adv();
      Marker e = k.equals("throw") || !at(";") && !at(")") && !at(",") && !at("]") ? expr() : null;
      if (e == null && k.equals("throw")) b.error("expression expected");
      return done(m, k.equals("throw") ? THROW_EXPRESSION : YIELD);
    }
    if (at(T.kwFUNCTION) || at("fn") && t == PhpLexer.KEYWORD
        || at(T.kwSTATIC) && (b.lookAhead(1) == T.kwFUNCTION || b.lookAhead(1) == PhpLexer.KEYWORD)) {
      eat("static");
      Marker f = b.mark();
      if (eat("fn")) {
        eat("&");
        parameters();
        if (eat(":")) typeNode(RETURN_TYPE);
        expect("=>");
        expr();
        f.done(FUNCTION);
      }
      else function(f, FUNCTION);
      return postfix(done(m, CLOSURE));
    }
    if (t == PhpLexer.KEYWORD && k.equals("new")) {
      adv();
      if (at("class")) {
        Marker c = b.mark();
        adv();
        if (at("(")) arguments();
        classRest(c);
      }
      else if (at(T.VARIABLE)) adv();
      else if (word() || at(BS)) name();
      else b.error("class name expected");
      if (at("(")) arguments();
      return postfix(done(m, NEW_EXPRESSION));
    }
    m.drop();
    Marker p = primary();
    return p == null ? null : postfix(p);
  }

  private Marker primary() {
    Marker m = b.mark();
    IElementType t = b.getTokenType();
    if (t == T.VARIABLE) {
      adv();
      return done(m, VARIABLE);
    }
    if (t == PhpLexer.NUMBER) {
      adv();
      return done(m, NUMBER);
    }
    if (t == T.chLSINGLE_QUOTE || t == T.chLDOUBLE_QUOTE) {
      adv();
      eat(PhpLexer.STRING);
      if (!eat(T.chRSINGLE_QUOTE)) eat(T.chRDOUBLE_QUOTE);
      return done(m, STRING);
    }
    if (t == T.HEREDOC_START) {
      adv();
      eat(PhpLexer.HEREDOC);
      eat(T.HEREDOC_END);
      return done(m, HEREDOC);
    }
    if (at("[") || at("array") && b.lookAhead(1) == T.chLPAREN) {
      String close = at("[") ? "]" : ")";
      if (at("array")) adv();
      adv();
      arrayElements(close);
      return done(m, ARRAY_CREATION_EXPRESSION);
    }
    if (at("(")) {
      adv();
      if (expr() == null) b.error("expression expected");
      expect(")");
      return done(m, PARENTHESIZED_EXPRESSION);
    }
    // `match (...) {...}` is no expression in this stub. match lexes as a KEYWORD that is not in
    // NAME_KW, so primary() returns null and the caller reports an error, while PHP 8 parses it as
    // a match expression.
    if (t == T.IDENTIFIER || t == BS || PhpLexer.KEYWORDS.contains(t) && NAME_KW.contains(text())) {
      name();
      return done(m, EXPRESSION);
    }
    m.drop();
    return null;
  }

  private void arrayElements(String close) {
    while (!b.eof() && !at(close)) {
      if (eat(",")) continue;
      Marker e = b.mark();
      eat("...");
      eat("&");
      if (expr() == null) {
        e.drop();
        break;
      }
      if (eat("=>")) {
        eat("&");
        if (expr() == null) b.error("expression expected");
        e.done(HASH_ARRAY_ELEMENT);
      }
      else e.drop();
      if (!eat(",")) break;
    }
    expect(close);
  }

  private Marker postfix(Marker left) {
    for (;;) {
      if (!at("[") && !at("(") && !at("->") && !at("?->") && !at("::") && !at("++") && !at("--")) return left;
      Marker m = left.precede();
      if (eat("[")) {
        if (!at("]")) {
          Marker i = b.mark();
          expr();
          i.done(ARRAY_INDEX);
        }
        expect("]");
        left = done(m, ARRAY_ACCESS_EXPRESSION);
      }
      else if (at("(")) {
        arguments();
        left = done(m, EXPRESSION);
      }
      else if (at("++") || at("--")) {
        adv();
        left = done(m, UNARY_EXPRESSION);
      }
      else {
        adv();
        if (word() || at(T.VARIABLE)) adv();
        else if (eat("{")) {
          expr();
          expect("}");
        }
        else b.error("member name expected");
        left = done(m, EXPRESSION);
      }
    }
  }
}

// Stand-in for the PHP plugin's doc comment element type: the lexer gives a doc comment as one token, parsed here into tags and types.
package com.jetbrains.php.lang.documentation.phpdoc.parser;

import com.intellij.lang.ASTNode;
import com.intellij.psi.impl.source.tree.CompositeElement;
import com.intellij.psi.impl.source.tree.LeafPsiElement;
import com.intellij.psi.impl.source.tree.PsiWhiteSpaceImpl;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.ILazyParseableElementType;
import com.jetbrains.php.lang.PhpLanguage;
import com.jetbrains.php.lang.documentation.phpdoc.lexer.PhpDocTokenTypes;
import com.jetbrains.php.lang.lexer.PhpTokenTypes;
import com.jetbrains.php.lang.parser.PhpElementTypes;

import java.util.Set;

final class PhpDocCommentElementType extends ILazyParseableElementType {
  private static final IElementType START = PhpTokenTypes.type("DOC_COMMENT_START"), END = PhpTokenTypes.type("DOC_COMMENT_END"),
    ASTERISK = PhpTokenTypes.type("DOC_LEADING_ASTERISK"), TAG_NAME = PhpTokenTypes.type("DOC_TAG_NAME"),
    TEXT = PhpTokenTypes.type("DOC_TEXT");
  // tags whose first word is a type
  private static final Set<String> TYPED = Set.of("@var", "@type", "@param", "@return", "@throws", "@property", "@property-read",
                                                  "@property-write", "@method");
  private String myText;

  PhpDocCommentElementType() {
    super("DOC_COMMENT", PhpLanguage.INSTANCE);
  }

  /** Children: `/**`, whitespace, leading asterisks, text, phpDocTag nodes, `*` + `/`. */
  @Override
  public synchronized ASTNode parseContents(CharSequence text) {
    String s = myText = text.toString();
    CompositeElement comment = new CompositeElement(this);
    int p = 3, end = s.length() >= 5 && s.endsWith("*/") ? s.length() - 2 : s.length();
    leaf(comment, START, 0, 3);
    boolean lineStart = false;
    while (p < end) {
      int e = p;
      if (Character.isWhitespace(s.charAt(p))) {
        while (e < end && Character.isWhitespace(s.charAt(e))) if (s.charAt(e++) == '\n') lineStart = true;
        comment.rawAddChildren(new PsiWhiteSpaceImpl(s.substring(p, e)));
        p = e;
        continue;
      }
      if (s.charAt(p) == '*' && lineStart) leaf(comment, ASTERISK, p, e = p + 1);
      else if (s.charAt(p) == '@' && p + 1 < end && Character.isLetter(s.charAt(p + 1))) e = tag(comment, p, end);
      else leaf(comment, TEXT, p, e = word(p, end));
      lineStart = false;
      p = e;
    }
    if (end < s.length()) leaf(comment, END, end, s.length());
    return comment;
  }

  private void leaf(CompositeElement parent, IElementType type, int start, int end) {
    if (end > start) parent.rawAddChildren(new LeafPsiElement(type, myText.substring(start, end)));
  }

  /** The end of the word at p; brackets keep `array<int, string>` together. */
  private int word(int p, int end) {
    int depth = 0;
    for (; p < end && (depth > 0 || !Character.isWhitespace(myText.charAt(p))); p++) {
      char c = myText.charAt(p);
      if ("<({[".indexOf(c) >= 0) depth++;
      else if (">)}]".indexOf(c) >= 0 && depth > 0) depth--;
    }
    return p;
  }

  /** A tag up to the end of its line: name, types (first word of a typed tag), doc variables and text. */
  private int tag(CompositeElement comment, int p, int end) {
    CompositeElement tag = new CompositeElement(PhpDocElementTypes.phpDocTag);
    comment.rawAddChildren(tag);
    int le = myText.indexOf('\n', p);
    le = le < 0 || le > end ? end : le;
    while (le > p && Character.isWhitespace(myText.charAt(le - 1))) le--;
    int e = p + 1;
    while (e < le && (Character.isLetterOrDigit(myText.charAt(e)) || "_-\\".indexOf(myText.charAt(e)) >= 0)) e++;
    leaf(tag, TAG_NAME, p, e);
    boolean typed = TYPED.contains(myText.substring(p, e).toLowerCase());
    for (p = e; p < le; p = e) {
      if (Character.isWhitespace(myText.charAt(p))) {
        for (e = p; e < le && Character.isWhitespace(myText.charAt(e)); ) e++;
        tag.rawAddChildren(new PsiWhiteSpaceImpl(myText.substring(p, e)));
        continue;
      }
      e = word(p, le);
      boolean variable = myText.charAt(p) == '$';
      // A typed tag's first word becomes phpDocType nodes, and any $variable becomes a bare
      // DOC_VARIABLE leaf; the PHP plugin's own doc parser wraps tag variables in phpDocVariable
      // nodes and builds phpDocMethod and phpDocProperty nodes for @method and @property tags,
      // which this stub never creates.
      if (typed && (!variable || myText.startsWith("$this", p))) types(tag, p, e);
      else leaf(tag, variable ? PhpDocTokenTypes.DOC_VARIABLE : TEXT, p, e);
      typed = false;
    }
    return le;
  }

  /** `int|\A\B[]|?C`: phpDocType nodes split by `|`. */
  private void types(CompositeElement tag, int p, int end) {
    while (p < end) {
      int e = p, depth = 0;
      for (; e < end && (depth > 0 || myText.charAt(e) != '|'); e++) {
        if ("<({[".indexOf(myText.charAt(e)) >= 0) depth++;
        else if (">)}]".indexOf(myText.charAt(e)) >= 0) depth--;
      }
      CompositeElement type = new CompositeElement(PhpDocElementTypes.phpDocType);
      tag.rawAddChildren(type);
      if (myText.charAt(p) == '?') leaf(type, TEXT, p, ++p);
      if (p < e && myText.charAt(p) == '$') {
        int v = p + 1;
        while (v < e && Character.isLetterOrDigit(myText.charAt(v)) || v < e && myText.charAt(v) == '_') v++;
        leaf(type, PhpDocTokenTypes.DOC_VARIABLE, p, p = v);
      }
      else {
        int last = p, n = p;
        while (n < e && (Character.isLetterOrDigit(myText.charAt(n)) || "_\\".indexOf(myText.charAt(n)) >= 0)) {
          if (myText.charAt(n++) == '\\') last = n;
        }
        if (last > p) {
          CompositeElement ref = new CompositeElement(PhpElementTypes.NS_REFERENCE);
          type.rawAddChildren(ref);
          for (int i = p; i < last; ) {
            int j = i;
            if (myText.charAt(i) == '\\') j++;
            else while (myText.charAt(j) != '\\') j++;
            leaf(ref, myText.charAt(i) == '\\' ? TEXT : PhpDocTokenTypes.DOC_IDENTIFIER, i, j);
            i = j;
          }
        }
        leaf(type, PhpDocTokenTypes.DOC_IDENTIFIER, last, p = n);
      }
      leaf(type, TEXT, p, e);
      leaf(tag, TEXT, e, p = Math.min(e + 1, end));
    }
  }
}

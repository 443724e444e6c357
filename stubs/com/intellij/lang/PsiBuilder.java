// Stand-in for the IDE platform's PsiBuilder: the parser marks token ranges and the builder makes the tree; whitespace and comments stay outside a node's edges.
package com.intellij.lang;

import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;
import com.intellij.psi.TokenType;
import com.intellij.psi.impl.source.tree.CompositeElement;
import com.intellij.psi.impl.source.tree.LeafPsiElement;
import com.intellij.psi.impl.source.tree.PsiCommentImpl;
import com.intellij.psi.impl.source.tree.PsiErrorElementImpl;
import com.intellij.psi.impl.source.tree.PsiWhiteSpaceImpl;
import com.intellij.psi.impl.source.tree.TreeElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.ILazyParseableElementType;
import com.intellij.psi.tree.TokenSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The platform's PsiBuilder is an interface obtained from PsiBuilderFactory, whereas this class is
 * built directly and also builds whole files through parseFile.
 */
public final class PsiBuilder {
  private final List<IElementType> myTypes = new ArrayList<>();
  private final List<Integer> myStarts = new ArrayList<>();
  private final CharSequence myText;
  private final TokenSet mySkipped;
  private final TokenSet myComments;
  private final List<Marker> myProduction = new ArrayList<>();
  private int myCurrent;
  private int myDoneCount;

  public PsiBuilder(ParserDefinition definition, Lexer lexer, CharSequence text) {
    myText = text;
    myComments = definition.getCommentTokens();
    mySkipped = TokenSet.orSet(TokenSet.WHITE_SPACE, myComments);
    lexer.start(text);
    while (lexer.getTokenType() != null) {
      myTypes.add(lexer.getTokenType());
      myStarts.add(lexer.getTokenStart());
      lexer.advance();
    }
    myStarts.add(text.length());
    skip();
  }

  /** Parses a file's text and wraps every node in its PSI; the root's PSI is the file. */
  public static CompositeElement parseFile(PsiFile file, ParserDefinition definition, CharSequence text) {
    Project project = file.getProject();
    PsiBuilder builder = new PsiBuilder(definition, definition.createLexer(project), text);
    CompositeElement root = (CompositeElement)definition.createParser(project).parse(definition.getFileNodeType(), builder);
    root.setPsi(file);
    wrap(root, definition);
    return root;
  }

  private static void wrap(CompositeElement node, ParserDefinition definition) {
    for (TreeElement child = node.getFirstChildNode(); child != null; child = child.getTreeNext()) {
      if (child instanceof CompositeElement) {
        CompositeElement composite = (CompositeElement)child;
        composite.setPsi(composite.getElementType() == TokenType.ERROR_ELEMENT
                         ? new PsiErrorElementImpl(composite) : definition.createElement(composite));
        wrap(composite, definition);
      }
    }
  }

  private void skip() {
    while (myCurrent < myTypes.size() && mySkipped.contains(myTypes.get(myCurrent))) myCurrent++;
  }

  public IElementType getTokenType() {
    return eof() ? null : myTypes.get(myCurrent);
  }

  public String getTokenText() {
    return eof() ? null : myText.subSequence(myStarts.get(myCurrent), myStarts.get(myCurrent + 1)).toString();
  }

  /** The type of the token steps non-skipped tokens ahead. */
  public IElementType lookAhead(int steps) {
    int i = myCurrent;
    while (i < myTypes.size()) {
      if (!mySkipped.contains(myTypes.get(i)) && steps-- == 0) return myTypes.get(i);
      i++;
    }
    return null;
  }

  public boolean eof() {
    return myCurrent >= myTypes.size();
  }

  public void advanceLexer() {
    if (eof()) return;
    myCurrent++;
    skip();
  }

  public Marker mark() {
    Marker marker = new Marker(myCurrent);
    myProduction.add(marker);
    return marker;
  }

  public void error(String message) {
    mark().error(message);
  }

  public final class Marker {
    private int myStart;
    private int myEnd = -1;
    private int myDone;
    private IElementType myType;

    private Marker(int start) {
      myStart = start;
    }

    public void done(IElementType type) {
      myType = type;
      myDone = ++myDoneCount;
      int end = myCurrent;
      while (end > myStart && mySkipped.contains(myTypes.get(end - 1))) end--;
      myEnd = end;
    }

    public void error(String message) {
      // The message is dropped here, whereas on the platform the error element keeps it as its
      // description.
      done(TokenType.ERROR_ELEMENT);
    }

    public void drop() {
      myProduction.remove(this);
    }

    public void rollbackTo() {
      myCurrent = myStart;
      myProduction.subList(myProduction.indexOf(this), myProduction.size()).clear();
    }

    public Marker precede() {
      Marker marker = new Marker(myStart);
      myProduction.add(myProduction.indexOf(this), marker);
      return marker;
    }
  }

  /** The tree of the done markers; the first marker is the root and takes every token. */
  public ASTNode getTreeBuilt() {
    Marker rootMarker = myProduction.get(0);
    CompositeElement root = new CompositeElement(rootMarker.myType);
    List<Marker> open = new ArrayList<>();
    List<CompositeElement> parents = new ArrayList<>(List.of(root));
    int token = 0;
    for (Marker marker : myProduction.subList(1, myProduction.size())) {
      if (marker.myType == null) continue;
      // close every open node that was done before this one, so it is no parent of it
      while (!open.isEmpty() && open.get(open.size() - 1).myDone < marker.myDone) {
        token = addTokens(parents.get(parents.size() - 1), token, open.remove(open.size() - 1).myEnd);
        parents.remove(parents.size() - 1);
      }
      token = addTokens(parents.get(parents.size() - 1), token, marker.myStart);
      CompositeElement node = new CompositeElement(marker.myType);
      parents.get(parents.size() - 1).rawAddChildren(node);
      open.add(marker);
      parents.add(node);
    }
    while (!open.isEmpty()) {
      token = addTokens(parents.get(parents.size() - 1), token, open.remove(open.size() - 1).myEnd);
      parents.remove(parents.size() - 1);
    }
    addTokens(root, token, myTypes.size());
    return root;
  }

  private int addTokens(CompositeElement parent, int from, int to) {
    for (int i = from; i < to; i++) {
      IElementType type = myTypes.get(i);
      CharSequence text = myText.subSequence(myStarts.get(i), myStarts.get(i + 1));
      if (type instanceof ILazyParseableElementType) {
        // Parses the contents at once, whereas the platform leaves a lazy node that parses on
        // first access.
        parent.rawAddChildren((TreeElement)((ILazyParseableElementType)type).parseContents(text));
      }
      else if (myComments.contains(type)) {
        parent.rawAddChildren(new PsiCommentImpl(type, text));
      }
      else if (type == TokenType.WHITE_SPACE) {
        parent.rawAddChildren(new PsiWhiteSpaceImpl(text));
      }
      else {
        parent.rawAddChildren(new LeafPsiElement(type, text));
      }
    }
    return Math.max(from, to);
  }
}

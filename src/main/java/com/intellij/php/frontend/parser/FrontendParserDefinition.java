/*
 * Maps each parsed PHP syntax node to the PSI element class that wraps it, and supplies the root
 * node type and the PSI file for a whole PHP file. The inherited parser builds the AST, and the
 * platform then calls createElement once per composite node. This class picks a wrapper by
 * comparing the node's element type against constants from the PHP and PhpDoc element-type
 * holders. Control-flow statements reuse the standard PHP implementations, while declarations,
 * types, names and expressions get Frontend-prefixed wrappers. Any type not listed falls through
 * to a generic element, so every node receives some wrapper.
 */
package com.intellij.php.frontend.parser;

import com.intellij.lang.ASTNode;
import com.intellij.php.frontend.editor.FrontendPhpFileImpl;
import com.intellij.php.frontend.lang.documentation.phpdoc.psi.impl.FrontendPhpDocComment;
import com.intellij.php.frontend.lang.documentation.phpdoc.psi.impl.FrontendPhpDocTag;
import com.intellij.php.frontend.lang.documentation.phpdoc.psi.impl.FrontendPhpDocType;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendArrayCreationExpression;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendAssignmentExpression;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendClassConst;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendConstant;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendField;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendFunction;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendMethod;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendNamespaceReference;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendParameter;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendParameterList;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpAttribute;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpAttributesList;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpClass;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpClassConstantsList;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpClassFieldsList;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpExpression;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpFieldType;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpModifierList;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpNamedElement;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpNamespace;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpParameterType;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpPromotedField;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpPsiElement;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpReturnType;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpUse;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendPhpUseListImpl;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendStringLiteralExpression;
import com.intellij.php.frontend.lang.psi.elements.impl.FrontendVariable;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.IFileElementType;
import com.jetbrains.php.lang.documentation.phpdoc.parser.BasicPhpParserDefinition;
import com.jetbrains.php.lang.documentation.phpdoc.parser.PhpDocElementTypes;
import com.jetbrains.php.lang.documentation.phpdoc.parser.PhpDocStubElementTypes;
import com.jetbrains.php.lang.parser.PhpElementTypes;
import com.jetbrains.php.lang.psi.elements.impl.CatchImpl;
import com.jetbrains.php.lang.psi.elements.impl.DeclareImpl;
import com.jetbrains.php.lang.psi.elements.impl.DoWhileImpl;
import com.jetbrains.php.lang.psi.elements.impl.ElseIfImpl;
import com.jetbrains.php.lang.psi.elements.impl.ElseImpl;
import com.jetbrains.php.lang.psi.elements.impl.ExtendsListImpl;
import com.jetbrains.php.lang.psi.elements.impl.FinallyImpl;
import com.jetbrains.php.lang.psi.elements.impl.ForImpl;
import com.jetbrains.php.lang.psi.elements.impl.ForeachImpl;
import com.jetbrains.php.lang.psi.elements.impl.GroupStatementImpl;
import com.jetbrains.php.lang.psi.elements.impl.GroupStatementSimpleImpl;
import com.jetbrains.php.lang.psi.elements.impl.IfImpl;
import com.jetbrains.php.lang.psi.elements.impl.ImplementsListImpl;
import com.jetbrains.php.lang.psi.elements.impl.PhpBreakImpl;
import com.jetbrains.php.lang.psi.elements.impl.PhpCaseImpl;
import com.jetbrains.php.lang.psi.elements.impl.PhpContinueImpl;
import com.jetbrains.php.lang.psi.elements.impl.PhpEchoStatementImpl;
import com.jetbrains.php.lang.psi.elements.impl.PhpReturnImpl;
import com.jetbrains.php.lang.psi.elements.impl.PhpStaticStatementImpl;
import com.jetbrains.php.lang.psi.elements.impl.PhpSwitchImpl;
import com.jetbrains.php.lang.psi.elements.impl.PhpThrowImpl;
import com.jetbrains.php.lang.psi.elements.impl.StatementImpl;
import com.jetbrains.php.lang.psi.elements.impl.TryImpl;
import com.jetbrains.php.lang.psi.elements.impl.WhileImpl;
import com.jetbrains.php.lang.psi.stubs.PhpFileElementType;

import org.jetbrains.annotations.NotNull;

/**
 * Parser definition that keeps the inherited lexer and parser and overrides only how PSI elements,
 * the root node type and the file object are produced.
 */
public class FrontendParserDefinition extends BasicPhpParserDefinition {
    @NotNull
    @Override
    public PsiElement createElement(ASTNode node) {
        // Types are compared by identity, which works because element types are singletons
        // registered once. Branches run in source order and the first match returns, so a type
        // that is tested on its own and is also contained in a token set checked earlier takes the
        // earlier branch.
        IElementType type = node.getElementType();
        // PhpDoc nodes are tested first; the doc comment type comes from the stub holder, while
        // the doc type and tag come from the plain doc holder.
        if (type == PhpDocStubElementTypes.DOC_COMMENT) {
            return new FrontendPhpDocComment(node);
        }
        if (type == PhpDocElementTypes.phpDocType) {
            return new FrontendPhpDocType(node);
        }
        if (type == PhpDocElementTypes.phpDocTag) {
            return new FrontendPhpDocTag(node);
        }
        // Control-flow statements such as this one use the shared platform PHP implementations
        // directly rather than Frontend wrappers.
        if (type == PhpElementTypes.WHILE) {
            return new WhileImpl(node);
        }
        if (type == PhpElementTypes.ECHO) {
            return new PhpEchoStatementImpl(node);
        }
        // Only non-promoted parameters become FrontendParameter; parameters typed
        // PROMOTED_FIELD_PARAMETER take a later branch and become FrontendPhpPromotedField.
        if (type == PhpElementTypes.NOT_PROMOTED_PARAMETER) {
            return new FrontendParameter(node);
        }
        if (type == PhpElementTypes.PARAMETER_LIST) {
            return new FrontendParameterList(node);
        }
        if (type == PhpElementTypes.NS_REFERENCE) {
            return new FrontendNamespaceReference(node);
        }
        if (type == PhpElementTypes.FUNCTION) {
            return new FrontendFunction(node);
        }
        // DEFINE, trait use rules and property hooks have no dedicated class and share the generic
        // named-element wrapper.
        if (type == PhpElementTypes.DEFINE || type == PhpElementTypes.TRAIT_USE_RULE || type == PhpElementTypes.PROPERTY_HOOK) {
            return new FrontendPhpNamedElement<>(node);
        }
        if (type == PhpElementTypes.CLASS_METHOD) {
            return new FrontendMethod(node);
        }
        if (type == PhpElementTypes.CONST) {
            return new FrontendConstant(node);
        }
        if (type == PhpElementTypes.ATTRIBUTE) {
            return new FrontendPhpAttribute(node);
        }
        if (type == PhpElementTypes.ATTRIBUTES_LIST) {
            return new FrontendPhpAttributesList(node);
        }
        // Plain statements share StatementImpl with yield, constants and global nodes, which are
        // handled by later branches.
        if (type == PhpElementTypes.STATEMENT) {
            return new StatementImpl(node);
        }
        // Numbers, match and throw expressions, closures, array indices and every type in the
        // binary and unary token sets all become the same generic expression wrapper; for example,
        // a node typed PARENTHESIZED_EXPRESSION returns FrontendPhpExpression here. Assignments,
        // array creation and string literals are not among the single types listed here and get
        // dedicated classes below.
        if (type == PhpElementTypes.MATCH_EXPRESSION ||
            type == PhpElementTypes.DEFAULT_MATCH_ARM ||
            type == PhpElementTypes.MATCH_ARM ||
            type == PhpElementTypes.THROW_EXPRESSION ||
            type == PhpElementTypes.NUMBER ||
            PhpElementTypes.BINARY_EXPRESSIONS.contains(type) ||
            type == PhpElementTypes.TERNARY_EXPRESSION ||
            PhpElementTypes.UNARY_EXPRESSIONS.contains(type) ||
            type == PhpElementTypes.PARENTHESIZED_EXPRESSION ||
            type == PhpElementTypes.NEW_EXPRESSION ||
            type == PhpElementTypes.SILENCE_EXPRESSION ||
            type == PhpElementTypes.ARRAY_ACCESS_EXPRESSION ||
            type == PhpElementTypes.HASH_ARRAY_ELEMENT ||
            type == PhpElementTypes.EXPRESSION ||
            type == PhpElementTypes.CLOSURE ||
            type == PhpElementTypes.ARRAY_INDEX) {
            return new FrontendPhpExpression(node);
        }
        // Yield nodes get the statement wrapper rather than the expression wrapper.
        if (type == PhpElementTypes.YIELD) {
            return new StatementImpl(node);
        }
        if (type == PhpElementTypes.RETURN) {
            return new PhpReturnImpl(node);
        }
        if(type == PhpElementTypes.BREAK) {
            return new PhpBreakImpl(node);
        }
        // Both case and default arms of a switch become PhpCaseImpl, so callers cannot tell them
        // apart by PSI class alone and must check the element type.
        if (type == PhpElementTypes.CASE) {
            return new PhpCaseImpl(node);
        }
        if (type == PhpElementTypes.CASE_DEFAULT) {
            return new PhpCaseImpl(node);
        }
        if(type == PhpElementTypes.CONTINUE) {
            return new PhpContinueImpl(node);
        }
        if(type == PhpElementTypes.SWITCH) {
            return new PhpSwitchImpl(node);
        }
        if(type == PhpElementTypes.THROW) {
            return new PhpThrowImpl(node);
        }
        if (type == PhpElementTypes.IF) {
            return new IfImpl(node);
        }
        if(type == PhpElementTypes.FOR) {
            return new ForImpl(node);
        }
        if(type == PhpElementTypes.FOREACH) {
            return new ForeachImpl(node);
        }
        if(type == PhpElementTypes.FINALLY) {
            return new FinallyImpl(node);
        }
        if (type == PhpElementTypes.ELSE_IF) {
            return new ElseIfImpl(node);
        }
        // USE and USE_LIST are distinct types with separate wrappers; the list branch appears
        // further down.
        if (type == PhpElementTypes.USE) {
            return new FrontendPhpUse(node);
        }
        if (type == PhpElementTypes.DO_WHILE) {
            return new DoWhileImpl(node);
        }
        if (type == PhpElementTypes.CATCH) {
            return new CatchImpl(node);
        }
        if (type == PhpElementTypes.DECLARE) {
            return new DeclareImpl(node);
        }
        if (type == PhpElementTypes.ELSE) {
            return new ElseImpl(node);
        }
        // CLASS_FIELD and CLASS_FIELDS are separate types: this one becomes FrontendField, while
        // the plural one below becomes FrontendPhpClassFieldsList, and constants follow the same
        // singular-plural split.
        if (type == PhpElementTypes.CLASS_FIELD) {
            return new FrontendField(node);
        }
        if (type == PhpElementTypes.CLASS_CONST) {
            return new FrontendClassConst(node);
        }
        if (type == PhpElementTypes.ARRAY_CREATION_EXPRESSION) {
            return new FrontendArrayCreationExpression(node);
        }
         // The non-lazy group statement gets the simple implementation, while the ordinary
         // GROUP_STATEMENT, checked next, gets GroupStatementImpl.
         if (type == PhpElementTypes.NON_LAZY_GROUP_STATEMENT) {
            return new GroupStatementSimpleImpl(node);
        }
        if (type == PhpElementTypes.GROUP_STATEMENT) {
            return new GroupStatementImpl(node);
        }
        // Quoted strings and heredocs share one string-literal wrapper.
        if (type == PhpElementTypes.STRING || type == PhpElementTypes.HEREDOC) {
            return new FrontendStringLiteralExpression(node);
        }
        // Constant and global declaration statements have no dedicated class and fall back to
        // StatementImpl.
        if (type == PhpElementTypes.CONSTANTS || type == PhpElementTypes.GLOBAL) {
            return new StatementImpl(node);
        }
        if (type == PhpElementTypes.USE_LIST) {
            return new FrontendPhpUseListImpl(node);
        }
        if (type == PhpElementTypes.EXTENDS_LIST) {
            return new ExtendsListImpl(node);
        }
        if (type == PhpElementTypes.VARIABLE) {
            return new FrontendVariable(node);
        }
        if (type == PhpElementTypes.IMPLEMENTS_LIST) {
            return new ImplementsListImpl(node);
        }
        if (type == PhpElementTypes.STATIC_STATEMENT) {
            return new PhpStaticStatementImpl(node);
        }
        if (type == PhpElementTypes.CLASS_FIELDS) {
            return new FrontendPhpClassFieldsList(node);
        }
        // Type hints get separate wrappers by position: parameter, field and, two branches below,
        // return type.
        if (type == PhpElementTypes.PARAMETER_TYPE) {
            return new FrontendPhpParameterType(node);
        }
        if (type == PhpElementTypes.FIELD_TYPE) {
            return new FrontendPhpFieldType(node);
        }
        if (type == PhpElementTypes.CLASS_CONSTANTS) {
            return new FrontendPhpClassConstantsList(node);
        }
        if (type == PhpElementTypes.RETURN_TYPE) {
            return new FrontendPhpReturnType(node);
        }
        if (type == PhpElementTypes.NAMESPACE) {
            return new FrontendPhpNamespace(node);
        }
        if (type == PhpElementTypes.PROMOTED_FIELD_PARAMETER) {
            return new FrontendPhpPromotedField(node);
        }
        if (type == PhpElementTypes.TRY) {
            return new TryImpl(node);
        }
        // Plain, self and multi-target assignments all share one assignment wrapper.
        if (type == PhpElementTypes.ASSIGNMENT_EXPRESSION ||
            type == PhpElementTypes.SELF_ASSIGNMENT_EXPRESSION ||
            type == PhpElementTypes.MULTIASSIGNMENT_EXPRESSION) {
            return new FrontendAssignmentExpression(node);
        }
        if (type == PhpElementTypes.MODIFIER_LIST) {
            return new FrontendPhpModifierList(node);
        }
        // Enum cases are wrapped as FrontendPhpClass, the same class used for full class
        // declarations.
        if (type == PhpElementTypes.ENUM_CASE || type == PhpElementTypes.CLASS) {
            return new FrontendPhpClass(node);
        }
        // Fallback for every unmatched type, including any element type added later. It keeps the
        // @NotNull contract because the method never returns null, but such nodes get no
        // type-specific behaviour until a branch is added above.
        return new FrontendPhpPsiElement<>(node);
    }

    /**
     * The root AST node uses the shared PHP file element type; the injectable subclass overrides
     * this with its own type.
     */
    @Override
    public @NotNull IFileElementType getFileNodeType() {
        return PhpFileElementType.FILE;
    }

    /**
     * Every file parsed through this definition becomes a FrontendPhpFileImpl built from the given
     * view provider, with no explicit language argument.
     */
    @Override
    public @NotNull PsiFile createFile(@NotNull FileViewProvider viewProvider) {
        return new FrontendPhpFileImpl(viewProvider);
    }
}

// Stand-in for the PHP plugin's lexer for injected fragments: text before any `<?php` is code, not inline HTML.
package com.jetbrains.php.lang.lexer;

public class PhpWithOptionalOpenTagLexer extends PhpLexer {
  public PhpWithOptionalOpenTagLexer() {
    super(true);
  }
}

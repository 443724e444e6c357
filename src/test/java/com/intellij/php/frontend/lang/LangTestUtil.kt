package com.intellij.php.frontend.lang

import com.intellij.php.frontend.parsePhp
import com.intellij.psi.PsiFile

/** PHP code parsed as the body of a PHP file. */
fun php(code: String): PsiFile = parsePhp("<?php\n$code")

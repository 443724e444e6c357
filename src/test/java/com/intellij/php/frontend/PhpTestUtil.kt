/*
 * Parses PHP text into PSI files through the PsiFileFactory of one shared anonymous Project, then
 * walks the resulting trees depth-first to collect elements of a wanted type for the tests.
 */
package com.intellij.php.frontend

import com.intellij.lang.Language
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiFileFactory
import com.jetbrains.php.lang.PhpFileType

/** Shared by the tests: PHP text parsed the way the host parses it, and lookups in the tree. */
val testProject = object : Project {}

/**
 * The last two arguments are the modification stamp 0 and eventSystemEnabled false, so the file is
 * built for reading and is not tracked as an editable document.
 */
fun parsePhp(text: String, name: String = "a.php"): PsiFile =
  PsiFileFactory.getInstance(testProject).createFileFromText(name, PhpFileType.INSTANCE, text, 0, false)

fun parseIn(language: Language, text: String): PsiFile =
  PsiFileFactory.getInstance(testProject).createFileFromText("a.php", language, text)

/** Every element of the tree below this one, in document order. */
fun PsiElement.descendants(): Sequence<PsiElement> =
  generateSequence(firstChild) { it.nextSibling }.flatMap { sequenceOf(it) + it.descendants() }

/**
 * The list keeps the pre-order of descendants: a parent comes before its children, and an earlier
 * sibling's whole subtree comes before the next sibling. Tests depend on this when they
 * destructure results.
 */
inline fun <reified T> PsiElement.all(): List<T> = descendants().filterIsInstance<T>().toList()

/**
 * Sequence.first throws NoSuchElementException when no descendant has the type.
 */
inline fun <reified T> PsiElement.first(): T = descendants().filterIsInstance<T>().first()

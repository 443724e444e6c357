// Stand-in for the IDE platform's EditorColorsScheme.
package com.intellij.openapi.editor.colors;

public interface EditorColorsScheme {
}

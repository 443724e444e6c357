// Stand-in for the IDE platform's FileTypes.
package com.intellij.openapi.fileTypes;

public interface FileTypes {
  FileType PLAIN_TEXT = () -> "txt";
}

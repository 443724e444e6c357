// Stand-in for the IDE platform's FileTypes.
package com.intellij.openapi.fileTypes;

public interface FileTypes {
  FileType PLAIN_TEXT = new FileType() {
    @Override
    public String getName() {
      return "PLAIN_TEXT";
    }

    @Override
    public String getDefaultExtension() {
      return "txt";
    }
  };
}

// Stand-in for the IDE platform's Project; callers only pass it on.
package com.intellij.openapi.project;

public interface Project {
}

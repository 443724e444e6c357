// Stand-in for the IDE platform's Service annotation.
package com.intellij.openapi.components;

public @interface Service {
  Level[] value() default {};

  enum Level { APP, PROJECT }
}

/*
 * Holds AppViewModel's fully qualified class name as a string key, with keepFieldType referencing
 * the type.
 */
package com.zaltevik.print.navigation;

public final class AppViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.zaltevik.print.navigation.AppViewModel";

  static AppViewModel keepFieldType;
}

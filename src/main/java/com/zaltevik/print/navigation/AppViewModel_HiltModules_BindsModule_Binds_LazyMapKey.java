/*
 * Holds AppViewModel's fully qualified class name as a string key; keepFieldType only references
 * the type.
 */
package com.zaltevik.print.navigation;

public final class AppViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.zaltevik.print.navigation.AppViewModel";

  static AppViewModel keepFieldType;
}

/*
 * Holds the same string key as the binds entry, here for KeyModule's provide entry.
 */
package com.zaltevik.print.setup;

public final class SetupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static SetupViewModel keepFieldType;
    public static String lazyClassKeyName = "com.zaltevik.print.setup.SetupViewModel";
}

/*
 * Pairs the binds entry with SetupViewModel's fully qualified class name as a string map key.
 */
package com.zaltevik.print.setup;

public final class SetupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static SetupViewModel keepFieldType;
    public static String lazyClassKeyName = "com.zaltevik.print.setup.SetupViewModel";
}

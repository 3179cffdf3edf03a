/*
 * Lists three session phases, Restoring, SignedIn and SignedOut, and exposes them through a Kotlin
 * EnumEntries list built once from values().
 */
package com.zaltevik.print.navigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SessionState {
    Restoring,
    SignedIn,
    SignedOut;

    private static final EnumEntries<SessionState> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SessionState> getEntries() {
        return entries;
    }
}

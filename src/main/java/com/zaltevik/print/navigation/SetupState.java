/*
 * Lists three setup states, Unknown, Required and Complete, with their entries cached once in a
 * static EnumEntries list.
 */
package com.zaltevik.print.navigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SetupState {
    Unknown,
    Required,
    Complete;

    private static final EnumEntries<SetupState> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SetupState> getEntries() {
        return entries;
    }
}

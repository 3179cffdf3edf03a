package com.zaltevik.print.navigation;

import core.ResultKt;
import entries.EntryList;

public enum SetupState {
    Unknown,
    Required,
    Complete;

    /**
     * Computed once, at class load, from values(). Reordering the constants reorders these
     * entries.
     */
    private static final EntryList entries = ResultKt.toEntries(values());

    public static EntryList getEntries() {
        return entries;
    }
}

package com.zaltevik.print.navigation;

import core.ResultKt;
import entries.EntryList;

public enum SessionState {
    Restoring,
    SignedIn,
    SignedOut;

    /**
     * Computed once, at class load, from values(). The order is therefore declaration order.
     */
    private static final EntryList entries = ResultKt.toEntries(values());

    public static EntryList getEntries() {
        return entries;
    }
}

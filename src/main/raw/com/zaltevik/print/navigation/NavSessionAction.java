/*
 * Binds a DocumentSelectionViewModel and a back-stack StateHolder into a no-argument callback.
 * Kind 0 calls clearUploadState on the $3$3 holder. Every other value calls resetUploadState. Both
 * helpers receive the two stored values in the same order.
 */
package com.zaltevik.print.navigation;

import compose.StateHolder;

import app.print3.DocumentSelectionViewModel;

import ui.Action;

// Shared lambda class; kind selects which body runs.
public final class NavSessionAction implements Action {
    public final int kind;
    public final DocumentSelectionViewModel session;
    public final StateHolder backStack;

    public NavSessionAction(DocumentSelectionViewModel session, StateHolder backStack, int kind) {
        this.kind = kind;
        this.session = session;
        this.backStack = backStack;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ZaltevikNavHostKt$ZaltevikNavHost$3$3.clearUploadState(session, backStack);
            default:
                return ZaltevikNavHostKt.resetUploadState(session, backStack);
        }
    }
}

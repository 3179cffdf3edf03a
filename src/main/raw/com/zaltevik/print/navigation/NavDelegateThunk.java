/*
 * Wraps a stored Action and, when invoked, hands it to one of two navigation-host helpers: id 0
 * picks v, and any other id picks runAction.
 */
package com.zaltevik.print.navigation;

import ui.Action;

// Shared lambda class; id selects which body runs.
public final class NavDelegateThunk implements Action {
    public final int id;
    public final Action action;

    public NavDelegateThunk(int i, Action action) {
        this.id = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        return this.id != 0 ? ZaltevikNavHostKt$ZaltevikNavHost$7$3.runAction(this.action) : ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.v(this.action);
    }
}

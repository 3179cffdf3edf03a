/*
 * Defers one of two calls on a stored argument whose expected type depends on id. Id 0 casts it to
 * StateHolder for g, and any other id casts it to AppViewModel for handledSharesOf, so a
 * mismatched argument throws ClassCastException only when invoke runs.
 */
package com.zaltevik.print.navigation;

import runtime.StateHolder;

import ui.Action;

// Shared lambda class; id selects which body runs.
public final class NavFactoryThunk implements Action {
    public final int id;
    public final Object argument;

    public NavFactoryThunk(Object obj, int i) {
        this.id = i;
        this.argument = obj;
    }

    @Override
    public final Object invoke() {
        return this.id != 0 ? AppViewModel.handledSharesOf((AppViewModel) this.argument) : ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.g((StateHolder) this.argument);
    }
}

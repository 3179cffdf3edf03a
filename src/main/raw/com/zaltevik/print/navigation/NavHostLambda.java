/*
 * Single-argument callback that combines a stored NavHostController, a stored argument and the
 * String passed to invoke, and forwards all three to one of three helpers chosen by id. For ids 0
 * and 1 the stored argument must be a String; any other id expects a StateHolder. A wrong type
 * fails with ClassCastException at invoke, not at construction.
 */
package com.zaltevik.print.navigation;

import runtime.StateHolder;

import nav.NavHostController;

import ui.ItemAction;

// Shared lambda class; id selects which body runs.
public final class NavHostLambda implements ItemAction {
    public final int id;
    public final NavHostController controller;
    public final Object argument;

    public NavHostLambda(NavHostController navHostController, Object obj, int i) {
        this.id = i;
        this.controller = navHostController;
        this.argument = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$40.e(this.controller, (String) this.argument, (String) obj);
            case 1:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$48.d(this.controller, (String) this.argument, (String) obj);
            // Any id other than 0 or 1 lands here; for example, id 2 calls b on the $18 helper
            // with the stored StateHolder.
            default:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$18.b(this.controller, (StateHolder) this.argument, (String) obj);
        }
    }
}

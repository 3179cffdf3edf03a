/*
 * Pairs a NavigationHost with a back-stack StateHolder so that three home-related helpers can be
 * called without arguments. Kind 0 calls switchToHomeTab, kind 1 calls resetAndGoHome, and any
 * other value calls openHomeTab. Each helper receives both stored values in that order.
 */
package com.zaltevik.print.navigation;

import compose.StateHolder;

import navigation.NavigationHost;

import ui.Action;

// Shared lambda class; kind selects which body runs.
public final class NavRouteAction implements Action {
    public final int kind;
    public final NavigationHost navController;
    public final StateHolder backStack;

    public NavRouteAction(NavigationHost navController, StateHolder backStack, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.backStack = backStack;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$15.switchToHomeTab(navController, backStack);
            case 1:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$32.resetAndGoHome(navController, backStack);
            default:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$7.openHomeTab(navController, backStack);
        }
    }
}

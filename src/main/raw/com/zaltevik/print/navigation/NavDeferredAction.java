/*
 * Bundles a controller, a view model and a piece of compose state into a no-argument callback. The
 * overload taking an AppViewModel sets kind 1 and calls routeBySessionState. The overload taking a
 * DocumentSelectionViewModel sets kind 0 and calls clearUploadAndGoHome. Both receive the stored
 * values.
 */
package com.zaltevik.print.navigation;

import androidx.lifecycle.ViewModel;

import compose.ComposeState;
import compose.StateHolder;

import app.print3.DocumentSelectionViewModel;

import navigation.NavigationHost;

import ui.Action;

// Shared lambda class; the constructor used fixes which body runs.
public final class NavDeferredAction implements Action {
    public final int kind;
    public final NavigationHost navController;
    /**
     * Typed as the common ViewModel supertype so both constructors can share one field; invoke
     * casts it back according to kind.
     */
    public final ViewModel viewModel;
    public final ComposeState state;

    public NavDeferredAction(NavigationHost navController, AppViewModel viewModel,
                      ComposeState future) {
        this.kind = 1;
        this.navController = navController;
        this.viewModel = viewModel;
        this.state = future;
    }

    public NavDeferredAction(DocumentSelectionViewModel viewModel, NavigationHost navController,
                      StateHolder stateHolder) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.navController = navController;
        this.state = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Kind 0 comes only from the constructor that stores a StateHolder, so this cast
                // matches what was stored.
                StateHolder stateHolder = (StateHolder) state;
                return ZaltevikNavHostKt$ZaltevikNavHost$3$2.clearUploadAndGoHome(
                        (DocumentSelectionViewModel) viewModel, navController, stateHolder);
            }
            default: {
                // Passed on as a plain ComposeState, with no narrower cast.
                ComposeState future = state;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$1.routeBySessionState(
                        navController, (AppViewModel) viewModel, future);
            }
        }
    }
}

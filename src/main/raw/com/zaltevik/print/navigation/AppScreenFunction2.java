/*
 * Adapts two-argument composable callbacks. invoke treats arg1 as a ComposerHandle and arg2 as an
 * Integer, then forwards them together with the stored receiver, view model and two ints. Kinds 0
 * and 1 go to the nav host refresh and update functions, and every other kind goes to the setup
 * screen.
 */
package com.zaltevik.print.navigation;

import androidx.lifecycle.ViewModel;

import com.zaltevik.print.setup.SetupScreenKt;
import com.zaltevik.print.setup.SetupViewModel;

import compose.ComposerHandle;
import navigation.NavigationHost;
import ui.Action;
import ui.SuspendFunction2;

// Shared lambda class for screen recomposition; kind selects which body runs.
public final class AppScreenFunction2 implements SuspendFunction2 {
    public final int kind;
    public final Object receiver;
    public final ViewModel viewModel;
    /**
     * firstArg and secondArg pass through unchanged as the two int parameters ahead of the
     * composer in every branch.
     */
    public final int firstArg;
    public final int secondArg;

    public AppScreenFunction2(Object receiver, ViewModel viewModel,
                       int firstArg, int secondArg, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.viewModel = viewModel;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                ComposerHandle composer = (ComposerHandle) arg1;
                // arg2 is unboxed here, so a null throws NullPointerException and a non-Integer
                // throws ClassCastException.
                int i = (Integer) arg2;
                AppViewModel vm = (AppViewModel) viewModel;
                int a0 = firstArg, a1 = secondArg;
                return ZaltevikNavHostKt.refreshZaltevikNavHost(
                        (NavigationHost) receiver, vm, a0, a1, composer, i);
            }
            // Same arguments as kind 0, but routed to updateZaltevikNavHost instead of
            // refreshZaltevikNavHost.
            case 1: {
                ComposerHandle composer = (ComposerHandle) arg1;
                int i = (Integer) arg2;
                int a0 = firstArg, a1 = secondArg;
                return ZaltevikNavHostKt.updateZaltevikNavHost(
                        (NavigationHost) receiver, (AppViewModel) viewModel, a0, a1, composer, i);
            }
            // Any kind other than 0 or 1 lands here, so receiver must then be an Action and
            // viewModel a SetupViewModel, or the casts throw ClassCastException.
            default: {
                ComposerHandle composer = (ComposerHandle) arg1;
                int i = (Integer) arg2;
                Action onBack = (Action) receiver;
                int a0 = firstArg, a1 = secondArg;
                return SetupScreenKt.invokeSetupScreen(
                        onBack, (SetupViewModel) viewModel, a0, a1, composer, i);
            }
        }
    }
}

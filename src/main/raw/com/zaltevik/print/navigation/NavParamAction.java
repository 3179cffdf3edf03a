/*
 * A no-argument callback whose two Object slots change meaning by kind. For kinds 0, 1 and the
 * default, owner is a NavigationHost; for kind 2 it is a StateHolder. argument is a String for 0,
 * an AppViewModel for 1, a StateHolder for 2, and a Tab otherwise.
 */
package com.zaltevik.print.navigation;

import compose.StateHolder;

import navigation.NavigationHost;

import ui.Action;

// Shared lambda class; kind selects which body runs and how owner and argument are read.
public final class NavParamAction implements Action {
    public final int kind;
    public final Object owner;
    public final Object argument;

    /**
     * Nothing is checked here, so a mismatch between kind and the stored objects shows up only as
     * ClassCastException when invoke runs.
     */
    public NavParamAction(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                String navigateToIssueDetail = (String) argument;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$24.navigateToIssueDetail(
                        (NavigationHost) owner, navigateToIssueDetail);
            }
            case 1:
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$4.openHomeWithShareToken(
                        (NavigationHost) owner, (AppViewModel) argument);
            case 2: {
                StateHolder backStack = (StateHolder) argument;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.syncUploadState(
                        (StateHolder) owner, backStack);
            }
            // Any kind other than 0, 1 or 2 navigates to the stored Tab.
            default: {
                Tab tab = (Tab) argument;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$3.navigateToTab(
                        (NavigationHost) owner, tab);
            }
        }
    }
}

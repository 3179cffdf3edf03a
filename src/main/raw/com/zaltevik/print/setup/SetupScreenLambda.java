/*
 * Two-argument callback that takes a Composer and an Integer and, depending on id, calls the
 * privacy notice card, the header illustration or Dimension.render, each with the stored int
 * argument.
 */
package com.zaltevik.print.setup;

import runtime.ChangedFlags;
import runtime.Composer;

import core.Unit;

import ui.PairAction;

import layout.Dimension;

// Shared lambda class; id selects which body runs.
public final class SetupScreenLambda implements PairAction {
    public final int id;
    public final int argument;

    // Always runs the default body; the second argument is not used.
    public SetupScreenLambda(int argument, int unused) {
        this.id = 2;
        this.argument = argument;
    }

    /**
     * The byte parameter only distinguishes this overload from the two-int one; for example, (5,
     * 1, (byte) 0) calls HeaderIllustration with argument 5.
     */
    public SetupScreenLambda(int argument, int id, byte marker) {
        this.id = id;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int i = this.id;
        Composer composer = (Composer) first;
        Integer value = (Integer) second;
        switch (i) {
            case 0:
                return SetupScreenKt.invokePrivacyNoticeCard(this.argument, composer, value.intValue());
            case 1:
                return SetupScreenKt.HeaderIllustration(this.argument, composer, value.intValue());
            default:
                // The default body ignores the passed Integer and derives its flags from the
                // constant 7 instead.
                int flags = ChangedFlags.update(7);
                Dimension.render(this.argument, composer, flags);
                return Unit.INSTANCE;
        }
    }
}

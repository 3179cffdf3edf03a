/*
 * Supplies a stored float on demand: id 0 passes it through SetupScreenKt.identity, and any other
 * id returns it boxed as a Float.
 */
package com.zaltevik.print.setup;

import ui.Action;

// Shared lambda class; id selects which body runs.
public final class SetupValueThunk implements Action {
    public final int id;
    public final float value;

    public SetupValueThunk(int i, float f) {
        this.id = i;
        this.value = f;
    }

    @Override
    public final Object invoke() {
        return this.id != 0 ? Float.valueOf(this.value) : SetupScreenKt.identity(this.value);
    }
}

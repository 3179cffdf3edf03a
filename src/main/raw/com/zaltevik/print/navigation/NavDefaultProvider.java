package com.zaltevik.print.navigation;

import ui.Action;

// Shared lambda class; id selects which body runs.
public final class NavDefaultProvider implements Action {
    public final int id;

    public NavDefaultProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Id 0 runs the second body; every nonzero id, not only 1, runs the first.
        return this.id != 0 ? ZaltevikNavHostKt.ignore() : ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.h();
    }
}

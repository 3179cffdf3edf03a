/*
 * Insets implementation that forwards each of its four edge queries to the Insets currently held
 * by a state derived from the factory. Every call reads the state anew, so results follow whatever
 * Insets the state holds at call time. Left and right also pass the layout direction through.
 */
package app.ui.input;

import app.compose.ReadableState;
import app.compose.Updater;
import app.ui.layout.Insets;
import app.ui.layout.LruCache2;
import app.unit.Density;
import app.unit.LayoutDirection;

public final class DelegatingIntrinsics implements Insets {
    public final ReadableState delegate;

    public DelegatingIntrinsics(LruCache2 factory) {
        // The state's value must be an Insets, or the casts in every getter fail with
        // ClassCastException.
        this.delegate = Updater.derivedStateOf(factory);
    }

    @Override
    public int getBottom(Density density) {
        return ((Insets) this.delegate.getValue()).getBottom(density);
    }

    @Override
    public int getTop(Density density) {
        return ((Insets) this.delegate.getValue()).getTop(density);
    }

    @Override
    public int getLeft(Density density, LayoutDirection direction) {
        return ((Insets) this.delegate.getValue()).getLeft(density, direction);
    }

    @Override
    public int getRight(Density density, LayoutDirection direction) {
        return ((Insets) this.delegate.getValue()).getRight(density, direction);
    }
}

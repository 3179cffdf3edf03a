/*
 * Adapts a stored source to Iterable: kind is fixed at construction and decides how iterator()
 * turns the source into an iterator, and any kind outside 0 to 2 treats the source as a
 * CharSequence.
 */
package app.collections;

import app.printer.ui.AccountComponents;

import java.util.Iterator;

public final class IterableWrapper implements x7.g_2 {
    // 0: Iterable, 1: iterator builder block, 2: Iterator, otherwise: CharSequence
    public final int kind;
    public final Object source;

    public IterableWrapper(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return ((Iterable) this.source).iterator();
            case 1:
                return AccountComponents.createHolder((q7.e_2) (i7.i_2) this.source);
            case 2:
                // The same stored iterator is returned on every call, so a second pass resumes
                // where the first one stopped.
                return (Iterator) this.source;
            default:
                return new y7.k_2((CharSequence) this.source);
        }
    }

    public IterableWrapper(q7.e_2 block) {
        this.kind = 1;
        this.source = (i7.i_2) block;
    }
}

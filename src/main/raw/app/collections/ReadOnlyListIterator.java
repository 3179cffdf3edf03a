/*
 * Bidirectional iterator over an ImmutableList that adds backward movement and index queries to
 * the forward iteration inherited from ArrayLikeIterator. Both directions share the inherited
 * position, and every mutating call throws.
 */
package app.collections;

import java.util.ListIterator;
import java.util.NoSuchElementException;

import serialization.core.ArrayLikeIterator;

public final class ReadOnlyListIterator extends ArrayLikeIterator implements ListIterator {
    public final ImmutableList list;

    public ReadOnlyListIterator(ImmutableList immutableList, int i) {
        super(immutableList, 5);
        this.list = immutableList;
        ListCompanion listCompanion = ImmutableList.Companion;
        int iComputeSize = immutableList.computeSize();
        listCompanion.getClass();
        // The start index is checked against the list's current size before it becomes the cursor.
        ListCompanion.checkPositionIndex(i, iComputeSize);
        this.position = i;
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.position;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Decrementing before reading means previous() from position 3 returns element 2 and
        // leaves the cursor at 2, which matches what nextIndex() then reports.
        int i = this.position - 1;
        this.position = i;
        return this.list.get(i);
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // At the start of the list this is -1.
        return this.position - 1;
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

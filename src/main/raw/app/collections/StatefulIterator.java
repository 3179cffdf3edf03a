/*
 * Lazy iterator base in which computeNext() must either set nextValue and state 1, or set state 2.
 * hasNext() and next() call it only when no value is pending, and they mark state 3 first, so an
 * exception escaping computeNext() leaves the iterator in the failed state.
 */
package app.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

// state: 0 = not computed, 1 = value ready, 2 = done, 3 = computing / failed
public abstract class StatefulIterator implements Iterator, r7.a {
    public Object nextValue;
    public int state;

    public abstract void computeNext();

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int i = this.state;
        if (i != 0) {
            if (i == 1) {
                return true;
            }
            if (i == 2) {
                return false;
            }
            throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
        }
        this.state = 3;
        computeNext();
        // If computeNext() set neither outcome, state stays 3: this returns false, and a later
        // hasNext() throws.
        return this.state == 1;
    }

    @Override // java.util.Iterator
    public final Object next() {
        int i = this.state;
        if (i != 1) {
            if (i == 2) {
                throw new NoSuchElementException();
            }
            this.state = 3;
            computeNext();
            if (this.state != 1) {
                throw new NoSuchElementException();
            }
        }
        // Resetting to 0 makes the following hasNext() compute a fresh element.
        this.state = 0;
        return this.nextValue;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

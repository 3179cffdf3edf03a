/*
 * Base list whose final size() and remove(int) only forward to the abstract computeSize() and
 * removeAt(int), so subclasses supply those hooks instead of overriding the standard methods.
 */
package app.collections;

import java.util.AbstractList;
import java.util.List;

public abstract class AbstractReadOnlyList extends AbstractList implements List, r7.c_2 {
    public AbstractReadOnlyList() {}

    public abstract int computeSize();

    @Override // java.util.List
    public final Object remove(int i) {
        return removeAt(i);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return computeSize();
    }

    public abstract Object removeAt(int i);

    public AbstractReadOnlyList(int i) {}
}

/*
 * Base set whose final size() forwards to the abstract computeSize(), so subclasses report their
 * count through that hook.
 */
package app.collections;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractReadOnlySet extends AbstractSet implements Set, r7.f_2 {
    public AbstractReadOnlySet() {}

    public abstract int computeSize();

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return computeSize();
    }

    public AbstractReadOnlySet(int i) {}
}

/*
 * Fixed window onto another ImmutableList that copies nothing and reads each element through the
 * parent at an offset.
 */
package app.collections;

import java.util.RandomAccess;

public final class SubList extends ImmutableList implements RandomAccess {
    public final ImmutableList list;
    public final int offset;
    public final int size;

    public SubList(ImmutableList immutableList, int i, int i2) {
        super(0);
        this.list = immutableList;
        this.offset = i;
        ListCompanion listCompanion = ImmutableList.Companion;
        int iComputeSize = immutableList.computeSize();
        listCompanion.getClass();
        // The bounds are checked once, against the parent's size at this moment; the window (2, 5)
        // then has size 3.
        ListCompanion.checkRangeBounds(i, i2, iComputeSize);
        this.size = i2 - i;
    }

    @Override // app.collections.ImmutableList
    public final int computeSize() {
        return this.size;
    }

    @Override // app.collections.ImmutableList, java.util.List
    public final Object get(int i) {
        ListCompanion listCompanion = ImmutableList.Companion;
        int i2 = this.size;
        listCompanion.getClass();
        // The index is checked against the window, then shifted: with offset 2, get(0) reads
        // parent index 2.
        ListCompanion.checkElementIndex(i, i2);
        return this.list.get(this.offset + i);
    }
}

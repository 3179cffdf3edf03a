/*
 * Yields a RingBuffer's elements in order, starting from head and using the size and head captured
 * at construction.
 */
package app.collections;

public final class RingBufferIterator extends StatefulIterator {
    public final RingBuffer buffer;
    public int nextIndex;
    public int remaining;

    public RingBufferIterator(RingBuffer ringBuffer) {
        this.buffer = ringBuffer;
        this.remaining = ringBuffer.size;
        this.nextIndex = ringBuffer.head;
    }

    @Override // app.collections.StatefulIterator
    public final void computeNext() {
        int i = this.remaining;
        if (i == 0) {
            this.state = 2;
            return;
        }
        RingBuffer ringBuffer = this.buffer;
        Object[] objArr = ringBuffer.elements;
        int i2 = this.nextIndex;
        this.nextValue = objArr[i2];
        this.state = 1;
        // Wraps past the end of the array: with capacity 4, head 3 and size 2, it reads index 3
        // and then index 0 before finishing.
        this.nextIndex = (i2 + 1) % ringBuffer.capacity;
        this.remaining = i - 1;
    }
}

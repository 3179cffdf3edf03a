/*
 * Abstract indexed cursor; the static increment advances the index by one through getIndex and
 * setIndex, with no bound check.
 */
package app.serializers;

public abstract class ArrayIndexCursor {
    public static void increment(ArrayIndexCursor arrayIndexCursor) {
        arrayIndexCursor.setIndex(arrayIndexCursor.getIndex() + 1);
    }

    public abstract Object getElement();

    public abstract int getIndex();

    public abstract void setIndex(int i);
}

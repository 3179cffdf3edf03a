/*
 * Produces, on each invoke, a new Object array as long as the captured E7.h array, with every slot
 * null.
 */
package app.print.ui3;

public final class ArrayFactory implements q7.a {
    public final /* synthetic */ int classId;
    public final /* synthetic */ E7.h[] $types;

    public ArrayFactory(E7.h[] types, int classId) {
        this.classId = classId;
        this.$types = types;
    }

    @Override
    public final Object invoke() {
        E7.h[] flowArr;
        // Both classId branches give the same result, and an empty types array yields a
        // zero-length array.
        switch (classId) {
            case 0:
                flowArr = this.$types;
                return new Object[flowArr.length];
            default:
                flowArr = this.$types;
                return new Object[flowArr.length];
        }
    }
}

/*
 * Zero-argument callback that pushes a fixed int into a target chosen by the constructor used. The
 * PrinterViewModel constructor sets kind 0, and invoke then calls setPageCount. The MutableState
 * constructor sets kind 1, and invoke then stores the value as a boxed Integer.
 */
package app.print3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueSetter implements Function0 {
    public final int kind;

    public final int value;

    public final Object target;

    public ValueSetter(int value, MutableState target) {
        kind = 1;

        this.value = value;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((PrinterViewModel) target).setPageCount(value);
                return Unit.INSTANCE;
            default:
                // The int is boxed because the MutableState holds an object, so readers of that
                // state get an Integer.
                Integer integer = value;
                ((MutableState) target).setValue(integer);
                return Unit.INSTANCE;
        }
    }

    public ValueSetter(final PrinterViewModel target, int value) {
        this.kind = 0;
        this.target = target;
        this.value = value;
    }
}

/*
 * Holds an int kind, a string argument and a q7.c_2 callback. On invoke() it passes the argument
 * to the callback's invoke and returns I_2.a.
 */
package app.assistant;

import app.core2.I_2;

/** Hands the stored argument to the callback; every kind does the same. */
public final class ActionThunk implements q7.a {

    public final int kind;
    public final q7.c_2 callback;
    public final String argument;

    public ActionThunk(int kind, String argument, q7.c_2 callback) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Every branch runs the same call, so kind has no effect on the result; kinds 0 to 3 and
        // any other value, negatives included, behave the same.
        switch (kind) {
            case 0:
                callback.invoke(argument);
                return I_2.a;
            case 1:
                callback.invoke(argument);
                return I_2.a;
            case 2:
                callback.invoke(argument);
                return I_2.a;
            case 3:
                callback.invoke(argument);
                return I_2.a;
            default:
                callback.invoke(argument);
                return I_2.a;
        }
    }
}

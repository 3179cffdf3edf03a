/*
 * Restart lambda that draws PrintScreensKt.PrintScreen with three captured callbacks and a
 * DocumentViewModel. The kind 0 branch and the default branch make the same call with the same
 * arguments in the same order, so every kind value leads to the same screen.
 */
package app.print3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TripleAction implements Function2 {
    public final int kind;
    public final Function0 first;
    public final Function0 second;
    public final Function0 third;
    public final DocumentViewModel state;

    public TripleAction(Function0 first, Function0 second, Function0 third, DocumentViewModel state, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.state = state;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                A0.m_2 composer = (A0.m_2)composerArg;
                ((Integer)changedArg).intValue();
                // A composerArg of another type throws ClassCastException here. The int passed on
                // comes from the constant 1, not from changedArg.
                int changed = A0.b_2.C(1);
                DocumentViewModel state = this.state;
                PrintScreensKt.PrintScreen(this.first, this.second, this.third, state, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                A0.m_2 composer = (A0.m_2)composerArg;
                ((Integer)changedArg).intValue();
                int changed = A0.b_2.C(1);
                Function0 third = this.third;
                DocumentViewModel state = this.state;
                PrintScreensKt.PrintScreen(this.first, this.second, third, state, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}

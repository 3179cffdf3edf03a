/*
 * Restart lambda that stores one long and one untyped object and, by kind, replays
 * PrintComposables.ExpiryLabel (0), the j0_2.k call with a List (1) or CardUiKt.ColorSwatch
 * (others). Every branch uses the fixed mask 1.
 */
package app.print.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.print3.CardUiKt;
import app.ui.print.PrintComposables;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchingListLambda implements Function2 {
    public final int kind;
    public final long longArg;
    /**
     * A Long for kind 0, a List for kind 1 and a Modifier otherwise. It is cast in invoke, so a
     * wrong pairing throws ClassCastException only at recomposition.
     */
    public final Object arg;

    /**
     * The first argument is stored in arg, since this class has no target field.
     */
    public SwitchingListLambda(Object target, long longArg, int unused, int kind) {
        this.kind = kind;
        this.arg = target;
        this.longArg = longArg;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PrintComposables.ExpiryLabel((Long) this.arg, this.longArg, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                androidx.datastore.preferences.protobuf.j0_2.k((List) this.arg, this.longArg, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // ColorSwatch takes the long first and the Modifier second, the reverse of the
                // other two calls.
                CardUiKt.ColorSwatch(this.longArg, (Modifier) this.arg, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    // kind=2 instance
    public SwitchingListLambda(long longArg, Modifier modifier, int unused) {
        this.kind = 2;
        this.longArg = longArg;
        this.arg = modifier;
    }
}

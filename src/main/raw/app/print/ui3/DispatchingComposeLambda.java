/*
 * One restart lambda class serves three composables. kind picks the callee, and the untyped target
 * and arg fields are cast to that callee's parameter types inside invoke. The creator must pair
 * kind with matching objects, because a mismatch only fails later as a ClassCastException when the
 * runtime invokes the lambda.
 */
package app.print.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.models.StoredDocument;
import app.models.TopUpPack;
import app.print3.CardUiKt;
import app.ui.print.PrintComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda shared by several composables; kind selects the one to recompose.
public final class DispatchingComposeLambda implements Function2 {
    /**
     * 0 replays PreviewFileItem, 1 replays the j0_2.u call, and any other value replays Chip.
     */
    public final int kind;
    /**
     * Must be a StoredDocument for kind 0, a TopUpPack for kind 1 and a Z0.g_2 for every other
     * kind.
     */
    public final Object target;
    public final long longArg;
    /**
     * A Function0 callback for kinds 0 and 1, and the chip's String text otherwise.
     */
    public final Object arg;

    public DispatchingComposeLambda(Object target, long longArg, Object arg, int unused, int kind) {
        this.kind = kind;
        this.target = target;
        this.longArg = longArg;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                long longArg = this.longArg;
                Function0 action = (Function0) this.arg;
                PrintComposables.PreviewFileItem((StoredDocument) this.target, longArg, action, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                long longArg = this.longArg;
                Function0 action = (Function0) this.arg;
                androidx.datastore.preferences.protobuf.j0_2.u((TopUpPack) this.target, longArg, action, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                // Chip takes the bitmask first and the painter and text last, unlike the other two
                // branches. 433 is its fixed changed value, where they use 1.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(433);
                Z0.g_2 painter = (Z0.g_2) this.target;
                String text = (String) this.arg;
                CardUiKt.Chip(changedFlags, this.longArg, composer, painter, text);
                return Unit.INSTANCE;
            }
        }
    }
}

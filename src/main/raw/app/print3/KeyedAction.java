/*
 * Composer callback that shows one string through a composable chosen by kind. Kind 0 calls
 * PrintComposablesKt.showKeyLabel, kind 1 calls AccountComponents.SectionHeader, and any other
 * kind calls ComposeUtils.Caption.
 */
package app.print3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.printer.ui.AccountComponents;
import app.printer.ui.PrintComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeyedAction implements Function2 {
    public final int kind;
    public final String key;
    public final int flags;

    public KeyedAction(final String key, final int flags, final int kind) {
        this.kind = kind;
        this.key = key;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        // The Integer argument is only unboxed, which fails on null or on a non-Integer value.
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        int updateChangedFlags;
        switch (kind) {
            case 0: {
                // Every branch ORs the stored flags with 1 before passing them to
                // updateChangedFlags, so 0 becomes 1 and 6 becomes 7.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                PrintComposablesKt.showKeyLabel(this.key, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                AccountComponents.SectionHeader(this.key, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 falls back to the caption, so a stray kind still draws
            // the key.
            default: {
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                ComposeUtils.Caption(this.key, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}

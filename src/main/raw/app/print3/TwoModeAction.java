/*
 * Composer callback for an icon with an id, title and subtitle. Kind 0 calls
 * ReferralScreens.showTitledItem with the callback field as a Function0. Any other kind calls
 * AccountComponents.IconWithTitle with that field as a Modifier. Each branch passes its own
 * constant to updateChangedFlags, 3505 for kind 0 and 3073 for the others.
 */
package app.print3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.compose.IconGraphic;
import app.printer.ui.AccountComponents;
import app.ui2.ReferralScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TwoModeAction implements Function2 {
    public final int kind;

    public final IconGraphic source;

    public final long id;

    public final String title;

    public final String subtitle;

    /**
     * The meaning of this field depends on kind: a Function0 for kind 0 and a Modifier otherwise,
     * so the caller must match the value to the kind.
     */
    public final Object callback;

    public TwoModeAction(IconGraphic source, long id, String title, String subtitle, Object callback, int unused, int kind) {
        this.kind = kind;

        this.source = source;
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerInput, Object flagsInput) {
        // Casting the second argument and calling getClass throws on null or a non-Integer value;
        // otherwise the value is not used.
        Composer composer = (Composer) composerInput;
        ((Integer) flagsInput).getClass();

        switch (kind) {
            case 0:
                int displayFlags = RecomposeScopeImplKt.updateChangedFlags(3505);
                IconGraphic source = this.source;
                String title = this.title;
                String subtitle = this.subtitle;
                Function0 callback = (Function0) this.callback;
                ReferralScreens.showTitledItem(source, this.id, title, subtitle, callback, composer, displayFlags);
                break;
            default:
                int displayFlags1 = RecomposeScopeImplKt.updateChangedFlags(3073);
                IconGraphic source1 = this.source;
                String subtitle1 = this.subtitle;
                // A nonzero kind built with a Function0 callback fails at this cast with
                // ClassCastException.
                Modifier modifier = (Modifier) this.callback;
                AccountComponents.IconWithTitle(source1, this.id, this.title, subtitle1, modifier, composer, displayFlags1);
        }

        return Unit.INSTANCE;
    }
}

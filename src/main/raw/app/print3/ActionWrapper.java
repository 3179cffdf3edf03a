/*
 * Composer callback that calls ReferralScreens.ActionChip again with a stored document, two
 * booleans and four Function0 handlers. invoke takes a Composer and an Integer, checks that the
 * second argument is an Integer, and passes updateChangedFlags(1) as the changed flags.
 */
package app.print3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.models.StoredDocument;
import app.ui2.ReferralScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionWrapper implements Function2 {
    public final StoredDocument source;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onFocus;
    public final Function0 onDismiss;

    public ActionWrapper(StoredDocument source, boolean enabled, boolean visible, Function0 onClick, Function0 onLongClick, Function0 onFocus, Function0 onDismiss, int i2) {
        this.source = source;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onFocus = onFocus;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object i2) {
        // Casting the second argument throws ClassCastException if it is not an Integer, and
        // calling getClass throws NullPointerException if it is null; its value is not used
        // otherwise.
        Composer composer = (Composer) obj;
        ((Integer) i2).getClass();

        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        StoredDocument source = this.source;
        Function0 onFocus = this.onFocus;
        Function0 onDismiss = this.onDismiss;
        // The handlers are passed in the order the constructor received them, and all four share
        // the type Function0, so a swap would still compile.
        ReferralScreens.ActionChip(source, enabled, this.visible, onClick, onLongClick, onFocus, onDismiss, composer, flags);

        return Unit.INSTANCE;
    }
}

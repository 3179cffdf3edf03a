/*
 * Composer callback that calls AccountComponents.FileTypeIcon again with a stored text, Modifier
 * and size, plus the composer and the changed flags.
 */
package app.print3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.printer.ui.AccountComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextDrawAction implements Function2 {
    public final String text;
    public final Modifier style;
    public final float size;
    public final int flags;
    public final int gravity;

    public TextDrawAction(String text, Modifier style, float size, int flags, int gravity) {
        this.text = text;
        this.style = style;
        this.size = size;
        this.flags = flags;
        this.gravity = gravity;
    }

    @Override
    public final Object invoke(Object obj, Object i2) {
        Composer composer = (Composer) obj;
        ((Integer) i2).getClass();

        // The stored flags are ORed with 1 before updateChangedFlags; for example, 0 becomes 1 and
        // 4 becomes 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        float size = this.size;
        int gravity = this.gravity;
        // gravity is passed last, after the changed flags, unlike the other stored arguments,
        // which come before the composer.
        AccountComponents.FileTypeIcon(text, style, size, composer, changedFlags, gravity);

        return Unit.INSTANCE;
    }
}

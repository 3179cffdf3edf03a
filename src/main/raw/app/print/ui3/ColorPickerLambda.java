/*
 * Captures every argument of one InfoRow call so that invoke can repeat that call with a new
 * Composer each time the runtime restarts the group. Nothing is computed; fields are forwarded in
 * constructor order.
 */
package app.print.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui.print.PrintComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that recomposes PrintComposables.InfoRow with the captured arguments.
public final class ColorPickerLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final Z0.g_2 icon;
    /**
     * These six longs are the packed form Compose uses for Color values. They reach InfoRow as
     * color1 through color6 in order, so swapping constructor arguments swaps colours on screen
     * while still compiling.
     */
    public final long color1;
    public final long color2;
    public final long color3;
    public final long color4;
    public final long color5;
    public final long color6;
    public final Modifier modifier;

    public ColorPickerLambda(String title, String subtitle, Z0.g_2 icon, long color1, long color2, long color3, long color4, long color5, long color6, Modifier modifier, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.color6 = color6;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changed bitmask is the constant 7, not a value carried in a field.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        String title = this.title;
        Z0.g_2 icon = this.icon;
        long color6 = this.color6;
        Modifier modifier = this.modifier;
        PrintComposables.InfoRow(title, this.subtitle, icon, this.color1, this.color2, this.color3, this.color4, this.color5, color6, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

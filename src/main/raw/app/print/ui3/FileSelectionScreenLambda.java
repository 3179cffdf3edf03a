/*
 * Keeps the arguments of an OptionCard call, including two int bitmasks, so a restart repeats that
 * call exactly. Unlike the fixed-mask lambdas, this one derives the first bitmask from a stored
 * value rather than a constant.
 */
package app.print.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui.print.PrintComposables;
import app.ui.status.StatusColor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda that recomposes PrintComposables.OptionCard with the captured arguments.
public final class FileSelectionScreenLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final Z0.g_2 style;
    public final StatusColor colors;
    public final Function0 onAction;
    public final String label;
    public final Modifier modifier;
    /**
     * The first changed bitmask of the replayed call. changedFlags2 is forwarded untouched as
     * OptionCard's last argument.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public FileSelectionScreenLambda(String title, String subtitle, Z0.g_2 style, StatusColor colors, Function0 onAction, String label, Modifier modifier, int changedFlags, int changedFlags2) {
        this.title = title;
        this.subtitle = subtitle;
        this.style = style;
        this.colors = colors;
        this.onAction = onAction;
        this.label = label;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // OR-ing 1 sets the lowest bit before updateChangedFlags. For example, a stored 6 becomes
        // 7, and a stored 7 stays 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String title = this.title;
        String subtitle = this.subtitle;
        Z0.g_2 style = this.style;
        StatusColor colors = this.colors;
        Function0 onAction = this.onAction;
        String label = this.label;
        PrintComposables.OptionCard(title, subtitle, style, colors, onAction, label, this.modifier, composer, changed, this.changedFlags2);
        return Unit.INSTANCE;
    }
}

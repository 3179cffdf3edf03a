/*
 * Stores a label, a value and two colour longs, then repeats the LabelValueRow call with a fresh
 * Composer on each restart. Nothing is transformed on the way.
 */
package app.print.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that recomposes AppUtils.LabelValueRow with the captured arguments.
public final class DocumentPickerLambda implements Function2 {
    public final String label;
    public final String value;
    public final long firstColor;
    public final long secondColor;

    public DocumentPickerLambda(String label, String value, long firstColor, long secondColor, int changed) {
        this.label = label;
        this.value = value;
        // firstColor and secondColor keep their order into LabelValueRow. Both are longs, so a
        // swap would compile and silently exchange the colours.
        this.firstColor = firstColor;
        this.secondColor = secondColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changed bitmask is the constant 1, run through updateChangedFlags like the other
        // fixed-mask lambdas here.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AppUtils.LabelValueRow(this.label, this.value, this.firstColor, this.secondColor, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

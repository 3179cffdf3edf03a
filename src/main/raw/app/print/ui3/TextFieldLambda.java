/*
 * Replays an AppUtils.PaymentInfoRow call with the eight captured values and the fixed mask 1 each
 * time Compose restarts the group. Values are forwarded in constructor order, from label through
 * trailingAction.
 */
package app.print.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final String label;
    /**
     * value, hint and helper are adjacent Strings, so a swap would still compile. Their order must
     * follow PaymentInfoRow's parameters.
     */
    public final String value;
    public final String hint;
    public final String helper;
    /**
     * Handed over as is, with no range check made here.
     */
    public final int maxLines;
    public final boolean enabled;
    public final Function0 leadingAction;
    public final Function0 trailingAction;

    public TextFieldLambda(String label, String value, String hint, String helper, int maxLines, boolean enabled, Function0 leadingAction, Function0 trailingAction, int changed) {
        this.label = label;
        this.value = value;
        this.hint = hint;
        this.helper = helper;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.leadingAction = leadingAction;
        this.trailingAction = trailingAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        String label = this.label;
        String value = this.value;
        String helper = this.helper;
        Function0 leadingAction = this.leadingAction;
        Function0 trailingAction = this.trailingAction;
        AppUtils.PaymentInfoRow(label, value, this.hint, helper, this.maxLines, this.enabled, leadingAction, trailingAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

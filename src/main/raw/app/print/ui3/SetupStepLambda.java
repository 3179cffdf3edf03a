/*
 * Restart lambda for three composables selected by kind: SectionHeader (0), a permission checklist
 * item (1) and BannerKt.showLoader (any other kind). target and arg are untyped and cast per
 * branch. Kind 1 differs from the others: it hands the runtime's Integer and the stored flags to
 * SetupScreenKt.invokePermissionChecklistItem and returns that call's result instead of Unit.
 */
package app.print.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.print3.BannerKt;
import app.ui.print.PrintComposables;
import com.zaltevik.print.setup.SetupScreenKt;
import com.zaltevik.print.setup.SetupStep;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SetupStepLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Object arg;
    /**
     * Kind 0 and the default branch OR this with 1 before updateChangedFlags. Kind 1 passes it
     * raw.
     */
    public final int changedFlags;

    /**
     * Fixes kind to 1, with the step as target and the action as arg.
     */
    public SetupStepLambda(SetupStep setupStep, Function0 action, int changedFlags) {
        this.kind = 1;
        this.target = setupStep;
        this.arg = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // The runtime's changed Integer, read only by the kind 1 branch.
        Integer num = (Integer) changedArg;
        switch (kind) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PrintComposables.SectionHeader((Function0) this.arg, (M0.o_2) this.target, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int intValue = num;
                Function0 action = (Function0) this.arg;
                int i = this.changedFlags;
                return SetupScreenKt.invokePermissionChecklistItem((SetupStep) this.target, action, i, composer, intValue);
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                I0.f_2 content = (I0.f_2) this.target;
                BannerKt.showLoader((String) this.arg, content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor. arg and target must suit the given kind: Function0 and M0.o_2 for kind
     * 0, and a String and I0.f_2 for other kinds apart from 1.
     */
    public SetupStepLambda(Object arg, int changedFlags, int kind, Object target) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
        this.changedFlags = changedFlags;
    }
}

/*
 * Zero-argument callback that runs its stored action only when flag is false, and returns Unit
 * either way. Kinds 0 and 1 invoke the action as a Function0, and every other kind treats it as an
 * UpdateViewModel and calls dismissUpdate.
 */
package app.print3;

import app.update3.UpdateViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvoke implements Function0 {
    public final int kind;
    public final boolean flag;
    public final Object action;

    public ConditionalInvoke(final boolean flag, final Object action, final int kind) {
        this.kind = kind;
        this.flag = flag;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                if(!flag) ((Function0)action).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                if(!flag) ((Function0)action).invoke();
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 ends up here, so action must then be an UpdateViewModel
            // or the cast throws ClassCastException.
            default: {
                if(!flag) ((UpdateViewModel)action).dismissUpdate();
                return Unit.INSTANCE;
            }
        }
    }
}

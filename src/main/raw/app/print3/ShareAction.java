/*
 * Restart lambda that forwards its kind, page index, flag and callback, together with the
 * composer, to ComposeScreens.showToggleChip.
 */
package app.print3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShareAction implements Function2 {
    public final int kind;
    public final int pageIndex;
    public final boolean flag;
    public final Function0 callback;

    public ShareAction(int kind, int pageIndex, boolean flag, Function0 callback, int flags) {
        this.kind = kind;
        this.pageIndex = pageIndex;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        A0.m_2 composer = (A0.m_2)composerArg;
        ((Integer)changedArg).intValue();
        int changed = A0.b_2.C(1);
        boolean flag = this.flag;
        Function0 callback = this.callback;
        // Here kind is passed on as an argument rather than used to choose a branch, unlike
        // PanelAction or RouteAction.
        ComposeScreens.showToggleChip(this.kind, this.pageIndex, flag, callback, composer, changed);
        return Unit.INSTANCE;
    }
}

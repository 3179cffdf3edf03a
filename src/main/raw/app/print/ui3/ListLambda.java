/*
 * Passes a captured List, a q7.c_2 and a q7.a to PrintComposables.RecentFilesList, together with
 * the composer and A0.b_2.C(1). classId chooses a branch, but both branches make the same call.
 */
package app.print.ui3;

import app.ui.print.PrintComposables;
import java.util.List;

public final class ListLambda implements q7.e_2 {
    public final List $onDismiss;
    public final q7.a $onConfirm;
    public final q7.c_2 $message;
    public final int classId;

    /**
     * The constructor's parameter order matches the call order: the list first, then the q7.c_2,
     * then the q7.a.
     */
    public ListLambda(List onDismiss, q7.c_2 message, q7.a onConfirm, int origColumn, int classId) {
        this.classId = classId;
        this.$onDismiss = onDismiss;
        this.$message = message;
        this.$onConfirm = onConfirm;

    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        A0.m_2 $composer;

        switch (classId) {
            case 0:
                $composer = (A0.m_2) composer;
                ((Number) changed).intValue();
                PrintComposables.RecentFilesList($onDismiss, $message, $onConfirm, $composer,
                        A0.b_2.C(1));

                return app.core2.I_2.a;
            default:
                $composer = (A0.m_2) composer;
                ((Number) changed).intValue();
                PrintComposables.RecentFilesList($onDismiss, $message, $onConfirm, $composer,
                        A0.b_2.C(1));

                return app.core2.I_2.a;
        }
    }
}

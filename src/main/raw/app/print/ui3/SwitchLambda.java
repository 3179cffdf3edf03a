/*
 * Passes a captured q7.a and an M0.o_2 to one of two composables. classId 0 calls
 * PrintComposables.LoadingSpinner with A0.b_2.C(1); any other value calls
 * ReferralScreens.showActionButton with A0.b_2.C(7).
 */
package app.print.ui3;

import app.ui.print.PrintComposables;
import app.ui2.ReferralScreens;

public final class SwitchLambda implements q7.e_2 {
    public final /* synthetic */ M0.o_2 $modifier;
    public final /* synthetic */ q7.a $onClick;
    public final /* synthetic */ int classId;

    /**
     * Both targets take the callback first and the M0.o_2 second, in the same order the fields are
     * passed in invoke.
     */
    public SwitchLambda(q7.a onClick, M0.o_2 modifier, int origColumn, int classId) {
        this.classId = classId;
        this.$onClick = onClick;
        this.$modifier = modifier;

    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        A0.m_2 $composer;

        switch (classId) {
            case 0:
                $composer = (A0.m_2) composer;
                ((Number) changed).intValue();
                PrintComposables.LoadingSpinner($onClick, $modifier, $composer,
                        A0.b_2.C(1));

                return app.core2.I_2.a;
            default:
                $composer = (A0.m_2) composer;
                ((Number) changed).intValue();
                ReferralScreens.showActionButton($onClick, $modifier, $composer,
                        A0.b_2.C(7));

                return app.core2.I_2.a;
        }
    }
}

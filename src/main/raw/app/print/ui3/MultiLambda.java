/*
 * Stores five loosely typed values and, on invoke, casts them to whatever one of three composables
 * needs. classId 0 renders PrintComposables.CounterBadge, 1 renders
 * ReviewScreensKt.ReviewActionsBar, and any other value renders BannerKt.showBannerMessage. The
 * boolean is always passed second.
 */
package app.print.ui3;

import app.orders.rate.MenuState;
import app.orders.rate.ReviewScreensKt;
import app.print3.BannerKt;
import app.ui.print.PrintComposables;

public final class MultiLambda implements q7.e_2 {
    public final /* synthetic */ boolean $showText;
    public final /* synthetic */ Object $message;
    public final /* synthetic */ Object $onDismiss;
    public final /* synthetic */ Object $textColor;
    public final /* synthetic */ c7.e_2 $appSetting;
    public final /* synthetic */ int classId;

    /**
     * The caller must pair classId with matching values. For 0, message and onDismiss are Integer,
     * appSetting is also a q7.a, and textColor is an M0.o_2. For 1, the values are a MenuState and
     * three q7.c_2. Otherwise they are a String, a q7.c_2 and two q7.a. A mismatch fails with
     * ClassCastException, but only when invoked.
     */
    public MultiLambda(Object message, boolean showText, Object onDismiss, c7.e_2 appSetting, Object textColor, int origColumn, int classId) {
        this.classId = classId;
        this.$message = message;
        this.$showText = showText;
        this.$onDismiss = onDismiss;
        this.$appSetting = appSetting;
        this.$textColor = textColor;

    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        A0.m_2 $composer;

        switch (classId) {
            case 0:
                $composer = (A0.m_2) composer;
                ((Number) changed).intValue();
                int $dirty = A0.b_2.C(1);
                PrintComposables.CounterBadge((Integer) $message, $showText, (Integer) $onDismiss, (q7.a) $appSetting, (M0.o_2) $textColor, $composer,
                        $dirty);

                return app.core2.I_2.a;
            case 1:
                $composer = (A0.m_2) composer;
                ((Number) changed).intValue();
                // Only the review bar takes its flags from A0.b_2.C(385); the other two branches
                // use C(1).
                int $dirty2 = A0.b_2.C(385);
                ReviewScreensKt.ReviewActionsBar((MenuState) $message, $showText, (q7.c_2) $onDismiss, (q7.c_2) $appSetting, (q7.c_2) $textColor, $composer,
                        $dirty2);

                return app.core2.I_2.a;
            default:
                $composer = (A0.m_2) composer;
                ((Number) changed).intValue();
                int $dirty3 = A0.b_2.C(1);
                BannerKt.showBannerMessage((String) $message, $showText, (q7.c_2) $onDismiss, (q7.a) $appSetting, (q7.a) $textColor, $composer,
                        $dirty3);

                return app.core2.I_2.a;
        }
    }
}

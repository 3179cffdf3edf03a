/*
 * Holds an int, a flag, a callback and an M0.r_2 value, and on invoke passes them to one of three
 * composables chosen by classId: 1 goes to PrintComposables.AnimatedUploadOrb, 0 to
 * PrintComposables.ThemedActionCard, and any other value to ComposeScreens.showChip.
 */
package app.print.ui3;

import app.print3.ComposeScreens;
import app.ui.print.PrintComposables;

public final class FlagLambda implements q7.e_2 {
    public final /* synthetic */ int classId;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ M0.r_2 $icon;
    public final /* synthetic */ q7.a $onDismiss;
    public final /* synthetic */ boolean $uploaded;

    /**
     * This constructor fixes classId at 1 and accepts only an M0.o_2, so the cast back to M0.o_2
     * in that branch succeeds or sees null.
     */
    public FlagLambda(int $changed, M0.o_2 icon, q7.a onDismiss, boolean uploaded) {
        this.classId = 1;
        this.$onDismiss = onDismiss;
        this.$uploaded = uploaded;
        this.$icon = icon;
        this.$$changed = $changed;
    }
    /**
     * With classId 0 the stored icon is cast to M0.o_2 at invoke time, so callers choosing 0 must
     * pass an M0.o_2 or get a ClassCastException; the default branch passes it to showChip without
     * a cast.
     */
    public FlagLambda(int $changed, boolean isValid, q7.a onDismiss, M0.r_2 icon, int origColumn, int classId) {
        this.classId = classId;
        this.$$changed = $changed;
        this.$uploaded = isValid;
        this.$onDismiss = onDismiss;
        this.$icon = icon;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        int $dirty;

        switch (classId) {

            case 1:
                A0.m_2 $composer = (A0.m_2) composer;
                ((Number) changed).intValue();
                // The captured $$changed, with bit 1 set, goes through A0.b_2.C and becomes the
                // first argument. The other two branches instead pass $$changed as-is and take
                // their flags from C(1).
                $dirty = A0.b_2.C($$changed | 1);
                PrintComposables.AnimatedUploadOrb($dirty, $composer,
                        (M0.o_2) $icon, $onDismiss, $uploaded);
                return app.core2.I_2.a;
            case 0:
                A0.m_2 $composer3 = (A0.m_2) composer;
                ((Number) changed).intValue();
                $dirty = A0.b_2.C(1);
                PrintComposables.ThemedActionCard($$changed, $uploaded, $onDismiss, (M0.o_2) $icon, $composer3,
                        $dirty);
                return app.core2.I_2.a;
            default:

                A0.m_2 $composer2 = (A0.m_2) composer;
                ((Number) changed).intValue();
                $dirty = A0.b_2.C(1);
                ComposeScreens.showChip($$changed, $uploaded, $onDismiss, $icon, $composer2,
                        $dirty);
                return app.core2.I_2.a;
        }
    }
}

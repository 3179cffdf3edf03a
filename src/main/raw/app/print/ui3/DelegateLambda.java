/*
 * Forwards five captured callbacks, in constructor order, to one of two screens. classId 0 calls
 * PrintComposables.ServiceOptions with A0.b_2.C(7); any other value calls
 * SupportScreens.ContactSupportScreen with A0.b_2.C(1).
 */
package app.print.ui3;

import app.support.SupportScreens;
import app.ui.print.PrintComposables;

public final class DelegateLambda implements q7.e_2 {
    public final /* synthetic */ q7.a $onReset;
    public final /* synthetic */ q7.a $onSave;
    public final /* synthetic */ q7.a $onCancel;
    public final /* synthetic */ q7.a $onEdit;
    public final /* synthetic */ q7.a $onConfirm;
    public final /* synthetic */ int classId;

    /**
     * The callbacks are passed on by position, so each screen receives them as onConfirm,
     * onCancel, onEdit, onSave, onReset, whatever names that screen gives its own parameters.
     */
    public DelegateLambda(q7.a onConfirm, q7.a onCancel, q7.a onEdit, q7.a onSave, q7.a onReset, int origColumn, int classId) {
        this.classId = classId;
        this.$onConfirm = onConfirm;
        this.$onCancel = onCancel;
        this.$onEdit = onEdit;
        this.$onSave = onSave;
        this.$onReset = onReset;

    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        A0.m_2 $composer;

        switch (classId) {
            case 0:
                $composer = (A0.m_2) composer;
                ((Number) changed).intValue();
                PrintComposables.ServiceOptions($onConfirm, $onCancel, $onEdit, $onSave, $onReset, $composer,
                        A0.b_2.C(7));

                return app.core2.I_2.a;
            default:
                $composer = (A0.m_2) composer;
                ((Number) changed).intValue();
                SupportScreens.ContactSupportScreen($onConfirm, $onCancel, $onEdit, $onSave, $onReset, $composer,
                        A0.b_2.C(1));

                return app.core2.I_2.a;
        }
    }
}

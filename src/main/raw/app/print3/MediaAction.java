/*
 * Restart lambda for two composables; the constructor used decides which one. The first
 * constructor sets kind 0 and draws EditorComposablesKt.FilterOption. The second sets kind 1 and
 * draws PrintScreensKt.FeedbackPrompt. source, bitmap and extra are typed Object so that each
 * constructor can store its own types there, and each branch casts them back to those types.
 */
package app.print3;

import android.graphics.Bitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MediaAction implements Function2 {
    public final int kind;
    public final Object source;
    public final Object bitmap;
    public final boolean flagA;
    public final boolean flagB;
    public final Function0 callback;
    public final Object extra;

    /**
     * Kind 0 stores a PackState, a Bitmap and an M0.r_2 in source, bitmap and extra. The kind 0
     * branch casts them back to those types.
     */
    public MediaAction(PackState source, Bitmap bitmap, boolean flagA, boolean flagB, Function0 callback, M0.r_2 extra, int flags) {
        this.kind = 0;
        this.source = source;
        this.bitmap = bitmap;
        this.flagA = flagA;
        this.flagB = flagB;
        this.callback = callback;
        this.extra = extra;
    }

    /**
     * Kind 1 stores Function0 values in source, bitmap and extra. Here callback comes before them
     * in the parameter list.
     */
    public MediaAction(boolean flagA, boolean flagB, Function0 callback, Function0 source, Function0 bitmap, Function0 extra, int flags) {
        this.kind = 1;
        this.flagA = flagA;
        this.flagB = flagB;
        this.callback = callback;
        this.source = source;
        this.bitmap = bitmap;
        this.extra = extra;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // kind is final and set only by the two constructors, to 0 or 1, so the default branch
        // handles exactly kind 1.
        switch (this.kind) {
            case 0: {
                A0.m_2 composer = (A0.m_2)composerArg;
                ((Integer)changedArg).intValue();
                int changed = A0.b_2.C(1);
                M0.r_2 extra = (M0.r_2)this.extra;
                EditorComposablesKt.FilterOption((PackState)this.source, (Bitmap)this.bitmap, this.flagA, this.flagB, this.callback, extra, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                A0.m_2 composer = (A0.m_2)composerArg;
                ((Integer)changedArg).intValue();
                int changed = A0.b_2.C(1);
                Function0 bitmap = (Function0)this.bitmap;
                Function0 extra = (Function0)this.extra;
                // source is passed fourth, after callback and before bitmap and extra, which
                // follows the second constructor's parameter order.
                PrintScreensKt.FeedbackPrompt(this.flagA, this.flagB, this.callback, (Function0)this.source, bitmap, extra, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}

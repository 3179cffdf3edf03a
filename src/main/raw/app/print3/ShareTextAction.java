/*
 * Restart lambda for three composables, one per constructor. Kind 0 draws
 * ComposeScreens.showSelectableItem, kind 1 draws ComposeUtils.ItemCard and kind 2 draws
 * ReferralScreens.showLabeledChip. source and text are typed Object because each constructor
 * stores different types in them. Each branch casts them back to the types its own constructor
 * stored.
 */
package app.print3;

import app.models.Printer;
import app.ui2.ReferralScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShareTextAction implements Function2 {
    public final int kind;
    public final Object source;
    public final boolean flag;
    public final boolean flagTwo;
    public final Function0 callback;
    public final Object text;

    /**
     * Kind 0: source is a Z0.g_2 and text is a String.
     */
    public ShareTextAction(Z0.g_2 source, String text, boolean flag, boolean flagTwo, Function0 callback, int flags) {
        this.kind = 0;
        this.source = source;
        this.text = text;
        this.flag = flag;
        this.flagTwo = flagTwo;
        this.callback = callback;
    }

    /**
     * Kind 1: source is a Printer and text is a Function0, which ItemCard receives last.
     */
    public ShareTextAction(Printer source, boolean flag, boolean flagTwo, Function0 callback, Function0 text, int flags) {
        this.kind = 1;
        this.source = source;
        this.flag = flag;
        this.flagTwo = flagTwo;
        this.callback = callback;
        this.text = text;
    }

    /**
     * Kind 2: source is a Function1, which showLabeledChip receives after the two flags.
     */
    public ShareTextAction(String text, boolean flag, boolean flagTwo, Function1 source, Function0 callback, int flags) {
        this.kind = 2;
        this.text = text;
        this.flag = flag;
        this.flagTwo = flagTwo;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                A0.m_2 composer = (A0.m_2)composerArg;
                ((Integer)changedArg).intValue();
                // Only kind 0 uses the constant 433; the other two branches use 1.
                int changed = A0.b_2.C(433);
                ComposeScreens.showSelectableItem((Z0.g_2)this.source, (String)this.text, this.flag, this.flagTwo, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                A0.m_2 composer = (A0.m_2)composerArg;
                ((Integer)changedArg).intValue();
                int changed = A0.b_2.C(1);
                ComposeUtils.ItemCard((Printer)this.source, this.flag, this.flagTwo, this.callback, (Function0)this.text, composer, changed);
                return Unit.INSTANCE;
            }
            // The constructors set kind only to 0, 1 or 2, so this branch runs only for kind 2.
            default: {
                A0.m_2 composer = (A0.m_2)composerArg;
                ((Integer)changedArg).intValue();
                int changed = A0.b_2.C(1);
                ReferralScreens.showLabeledChip((String)this.text, this.flag, this.flagTwo, (Function1)this.source, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}

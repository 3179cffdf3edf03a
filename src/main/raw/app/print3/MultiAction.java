/*
 * Composer callback that keeps up to six values in loosely named fields and sends them to one of
 * four composables by kind, which each constructor fixes. The PrintViewModel constructor gives
 * kind 0 (PrintScreensKt.RatingSheet), the PrintViewModel2 constructor kind 1
 * (PrintComposablesKt.showPrintActions), the IconGraphic constructor kind 2
 * (AccountComponents.showIconItem), and the six-argument String constructor kind 3
 * (ReferralScreens.ActionFieldPair). Each branch casts the fields back to the types its own
 * constructor stored.
 */
package app.print3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.compose.IconGraphic;
import app.printer.ui.AccountComponents;
import app.printer.ui.PrintComposablesKt;
import app.theme.StatusColor;
import app.ui2.ReferralScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiAction implements Function2 {
    public final int kind;

    /**
     * The fields are typed Object because each constructor stores different types in them; for
     * example, second holds a StatusColor for kind 2, a String for kind 3, and a Function1 for
     * kinds 0 and 1.
     */
    public final Object third;
    public final Object second;
    public final Object fourth;
    public final Object fifth;
    public final Function0 first;
    public final Object extra;

    /**
     * Kind 2 uses third for the icon, second for the color, fourth and fifth for the two strings,
     * and extra for the Modifier.
     */
    public MultiAction(final IconGraphic third, final StatusColor second, final String fourth, final String fifth, final Function0 first, final Modifier modifier, final int n) {
        this.kind = 2;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.first = first;
        this.extra = modifier;
    }

    /**
     * Kind 3 stores two strings in fourth and second and Function0 handlers in first, third, fifth
     * and extra.
     */
    public MultiAction(final String fourth, final String second, final Function0 first, final Function0 third, final Function0 fifth, final Function0 extra, final int n) {
        this.kind = 3;
        this.fourth = fourth;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fifth = fifth;
        this.extra = extra;
    }

    /**
     * Kind 0 stores the string in fourth, Function0 values in first and third, Function1 values in
     * second and fifth, and the PrintViewModel in extra.
     */
    public MultiAction(final String fourth, final Function0 first, final Function0 third, final Function1 second, final Function1 fifth, final PrintViewModel extra, final int n) {
        this.kind = 0;
        this.fourth = fourth;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fifth = fifth;
        this.extra = extra;
    }

    /**
     * Kind 1 stores a Function1 in second, Function0 values in first, third, fourth and fifth, and
     * the PrintViewModel2 in extra.
     */
    public MultiAction(final Function0 first, final Function1 second, final Function0 third, final Function0 fourth, final Function0 fifth, final PrintViewModel2 extra, final int n) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.extra = extra;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        // The Integer argument is only unboxed, so a null or non-Integer value throws before any
        // branch runs.
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        int updateChangedFlags;
        switch (kind) {
            // Each cast must match what the matching constructor stored; a field of the wrong type
            // throws ClassCastException here.
            case 0: {
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(0x1);
                PrintScreensKt.RatingSheet((String)this.fourth, this.first, (Function0)this.third, (Function1)this.second, (Function1)this.fifth, (PrintViewModel)this.extra, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(0x1);
                PrintComposablesKt.showPrintActions(this.first, (Function1)this.second, (Function0)this.third, (Function0)this.fourth, (Function0)this.fifth, (PrintViewModel2)this.extra, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2 is the only branch that passes 0xD81 to updateChangedFlags; the other
                // branches pass 1.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(0xD81);
                AccountComponents.showIconItem((IconGraphic)this.third, (StatusColor)this.second, (String)this.fourth, (String)this.fifth, this.first, (Modifier)this.extra, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // With the constructors shown, only the String, String, Function0 constructor reaches
            // this branch, because it sets kind 3.
            default: {
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(0x1);
                ReferralScreens.ActionFieldPair((String)this.fourth, (String)this.second, this.first, (Function0)this.third, (Function0)this.fifth, (Function0)this.extra, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}

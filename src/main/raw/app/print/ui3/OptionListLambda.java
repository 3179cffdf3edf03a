/*
 * Restart lambda for three composables with similar argument shapes: ProfileHeader (kind 0),
 * CardUiKt.SideOption (kind 1) and ReferralScreens.PhotoUploadList (any other kind). Each
 * constructor fixes kind and fills the three Object slots with that callee's values. invoke then
 * casts them back in the matching branch, so each slot's meaning depends on which constructor
 * built the instance.
 */
package app.print.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.print3.CardSide;
import app.print3.CardUiKt;
import app.ui.print.PrintComposables;
import app.ui2.ReferralScreens;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionListLambda implements Function2 {
    public final int kind;
    /**
     * A String for kinds 0 and 1 (the text for SideOption) and the List for kind 2.
     */
    public final Object firstValue;
    /**
     * A String for kind 0, the CardSide for kind 1, and the first Function1 for kind 2.
     */
    public final Object secondValue;
    /**
     * A String for kind 0, the third Function0 for kind 1, and the second Function1 for kind 2.
     */
    public final Object thirdValue;
    public final boolean selected;
    public final int count;
    public final Function0 onPrimary;
    public final Function0 onSecondary;

    /**
     * Builds a kind 0 instance. Its three strings reach ProfileHeader in the order given.
     */
    public OptionListLambda(String firstValue, String secondValue, String thirdValue, boolean selected, int count, Function0 onPrimary, Function0 onSecondary, int changed) {
        this.kind = 0;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.selected = selected;
        this.count = count;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    // kind=1 instance
    public OptionListLambda(CardSide cardSide, int count, String text, boolean selected, Function0 onPrimary, Function0 onSecondary, Function0 onTertiary, int changed) {
        // Argument order differs from slot order here: cardSide goes to secondValue and text to
        // firstValue. The kind 1 branch reads them back the same way.
        this.kind = 1;
        this.secondValue = cardSide;
        this.count = count;
        this.firstValue = text;
        this.selected = selected;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.thirdValue = onTertiary;
    }

    // kind=2 instance (PhotoUploadList)
    public OptionListLambda(List list, boolean selected, int count, Function0 onPrimary, Function0 onSecondary, Function1 itemAction, Function1 itemAction2, int changed) {
        // Puts the List in firstValue and the two Function1 callbacks in secondValue and
        // thirdValue, in that order.
        this.kind = 2;
        this.firstValue = list;
        this.selected = selected;
        this.count = count;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.secondValue = itemAction;
        this.thirdValue = itemAction2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 primary = this.onPrimary;
                Function0 secondary = this.onSecondary;
                PrintComposables.ProfileHeader((String) this.firstValue, (String) this.secondValue, (String) this.thirdValue, this.selected, this.count, primary, secondary, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                // SideOption gets the fixed mask 3127, while ProfileHeader and PhotoUploadList get
                // 1.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3127);
                CardSide cardSide = (CardSide) this.secondValue;
                int count = this.count;
                String text = (String) this.firstValue;
                boolean selected = this.selected;
                Function0 primary = this.onPrimary;
                Function0 secondary = this.onSecondary;
                Function0 tertiary = (Function0) this.thirdValue;
                CardUiKt.SideOption(cardSide, count, text, selected, primary, secondary, tertiary, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // These casts rely on the kind 2 constructor, since kind 2 is the only value
                // besides 0 and 1 that any constructor sets.
                Function1 itemAction = (Function1) this.secondValue;
                Function1 itemAction2 = (Function1) this.thirdValue;
                ReferralScreens.PhotoUploadList((List) this.firstValue, this.selected, this.count, this.onPrimary, this.onSecondary, itemAction, itemAction2, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Composable content that draws one of six fixed components, chosen by previewIndex. Indexes 2 to
 * 4 draw referral parts: a divider, a loading indicator and the referral steps. Index 0, index 1
 * and any other value draw account parts: a spinner, a section divider and a shimmer. Each
 * component gets the flags from updateFlags(1), and each call returns Unit.
 */
package app.printer;

import app.composition.ComposeContext;
import app.composition.ComposeFlags;
import app.core2.Unit;
import app.printer.ui.AccountComponents;
import app.ui2.ReferralScreens;

import ui.SuspendFunction2;

public final class PreviewRunner implements SuspendFunction2 {
    public final int previewIndex;

    public PreviewRunner(int rawValue, int previewIndex) {
        this.previewIndex = previewIndex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int previewIndex = this.previewIndex;
        ComposeContext composer = (ComposeContext) composerArg;
        // No skip check is made here, unlike the other content blocks. Each call draws the
        // selected component again.
        switch (previewIndex) {
            case 0:
                AccountComponents.LoadingSpinner(composer, ComposeFlags.updateFlags(1));
                return Unit.INSTANCE;
            case 1:
                AccountComponents.SectionDivider(composer, ComposeFlags.updateFlags(1));
                return Unit.INSTANCE;
            case 2:
                ReferralScreens.Divider(composer, ComposeFlags.updateFlags(1));
                return Unit.INSTANCE;
            case 3:
                ReferralScreens.showLoadingIndicator(composer, ComposeFlags.updateFlags(1));
                return Unit.INSTANCE;
            case 4:
                ReferralScreens.showReferralSteps(composer, ComposeFlags.updateFlags(1));
                return Unit.INSTANCE;
            // Any index outside 0 to 4, including negatives, falls through to the shimmer.
            default:
                AccountComponents.showShimmer(composer, ComposeFlags.updateFlags(1));
                return Unit.INSTANCE;
        }
    }
}

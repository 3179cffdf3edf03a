/*
 * Composable content with two layouts chosen by which constructor built it. Mode 0 remembers a
 * click handler built from the view model and callback, then shows an AlertDialog that uses it
 * with the titleStyle block. Mode 1 reads the theme's surface colour to build a style, then
 * renders a card from the captionStyle block. The card's two content blocks wrap the callback and
 * the view model. Both modes skip their work when the composer allows it.
 */
package app.printer;

import app.actions.ActionTask;
import app.assistant.ScreenLambda;
import app.composition.ComposeContext;
import app.composition.ComposeContextImpl;
import app.composition.ComposeSlots;
import app.composition.lambda.ComposableBlocks;
import app.core2.Unit;
import app.theme.AlertDialog;
import app.theme.CardComponent;
import app.theme.TextStyleData;
import app.theme.TextStyleDefaults;
import app.theme.ThemeColors;
import app.theme.ThemeLocals;

import ui.Action;
import ui.SuspendFunction2;

public final class ComposableContent implements SuspendFunction2 {
    public final Action callback;
    public final PrinterViewModel state;
    public final int mode;

    /**
     * Argument order alone picks the mode. This order gives mode 0, and the reversed order in the
     * next constructor gives mode 1.
     */
    public ComposableContent(PrinterViewModel state, Action callback) {
        mode = 0;
        this.state = state;
        this.callback = callback;
    }

    public ComposableContent(Action callback, PrinterViewModel state) {
        mode = 1;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        final Action callback = this.callback;
        final PrinterViewModel state = this.state;
        switch (this.mode) {
            case 0: {
                ComposeContext composer = (ComposeContext) composerArg;
                // Skipping happens only when the low two bits of the changed mask equal 2 and
                // canSkip also agrees. Otherwise the body runs in full.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposeContextImpl skipping = (ComposeContextImpl) composer;
                    if (skipping.canSkip()) {
                        skipping.skipGroup();
                        return unit;
                    }
                }

                ComposeContextImpl impl = (ComposeContextImpl) composer;
                // startGroup and endGroup must stay paired around the remembered slot, so the
                // cached handler stays tied to this spot in the composition.
                impl.startGroup(-1633490746);
                // The two checks are joined with | rather than ||, so the composer compares both
                // inputs even when the first already differs.
                boolean stateChanged = impl.changed(state);
                boolean callbackChanged = impl.changedInstance(callback);
                Object remembered = impl.rememberedValue();
                Action onClick;
                // Reuse the remembered click handler unless one of its inputs changed
                if (!(stateChanged | callbackChanged) && remembered != ComposeSlots.EMPTY) {
                    onClick = (Action) remembered;
                } else {
                    // A new ActionTask is built and stored when either input changed, or when the
                    // slot is still empty on the first composition.
                    remembered = new ActionTask(29, state, callback);
                    impl.updateRememberedValue(remembered);
                    onClick = (Action) remembered;
                }

                impl.endGroup(false);
                // The dialog receives the remembered handler, so it keeps the same instance across
                // recompositions until state or callback changes.
                AlertDialog.show(onClick, null, false, null, null, null, null, null, TextStyles.titleStyle, impl, 805306368, 510);
                return unit;
            }
            default: {
                ComposeContext composer = (ComposeContext) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposeContextImpl skipping = (ComposeContextImpl) composer;
                    if (skipping.canSkip()) {
                        skipping.skipGroup();
                        return unit;
                    }
                }

                // The surface colour is read from the theme's colour local on each run of this
                // branch, so it follows the current theme colours.
                TextStyleData style = TextStyleDefaults.colors(((ThemeColors) ((ComposeContextImpl) composer).consume(ThemeLocals.localColors)).surface, 0L, 0L, composer, 30);
                // Each content block is created through composableBlock under its own fixed key.
                // The first wraps the callback in a ScreenLambda, and the second wraps the view
                // model in a StateCallback.
                CardComponent.render(TextStyles.captionStyle, null,
                        ComposableBlocks.composableBlock(-324000789, new ScreenLambda(27, callback), composer),
                        ComposableBlocks.composableBlock(-1895713438, new StateCallback(state, 0), composer),
                        0.0F, null, style, composer, 3462, 178);
                return unit;
            }
        }
    }
}

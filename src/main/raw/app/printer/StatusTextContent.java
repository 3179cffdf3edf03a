/*
 * Composable status text for the chosen printer. Mode 0 shows the printer's name followed by "
 * selected". Any other mode shows guidance that depends on whether the printer is verified. Both
 * branches skip when the composer allows it, and otherwise render through Text.render with the
 * same default arguments.
 */
package app.printer;

import app.composition.ComposeContext;
import app.composition.ComposeContextImpl;
import app.core2.Unit;
import app.scanner.FormatUtils;
import app.theme.Text;

import ui.SuspendFunction2;

public final class StatusTextContent implements SuspendFunction2 {
    public final PrinterSelection printerState;
    public final int mode;

    public StatusTextContent(PrinterSelection printerState, int mode) {
        this.mode = mode;
        this.printerState = printerState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final PrinterSelection printerState = this.printerState;
        switch (this.mode) {
            case 0: {
                ComposeContext composer = (ComposeContext) composerArg;
                // Both conditions are needed to skip: the low two bits of changed must equal 2,
                // and canSkip must return true. Then skipGroup keeps the earlier text.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposeContextImpl skipping = (ComposeContextImpl) composer;
                    if (skipping.canSkip()) {
                        skipping.skipGroup();
                        return Unit.INSTANCE;
                    }
                }

                // The name is read from the shared PrinterSelection at render time. For a printer
                // named P1 this shows "P1 selected".
                Text.render(FormatUtils.concat(printerState.printerName, " selected"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            default: {
                ComposeContext composer = (ComposeContext) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposeContextImpl skipping = (ComposeContextImpl) composer;
                    if (skipping.canSkip()) {
                        skipping.skipGroup();
                        return Unit.INSTANCE;
                    }
                }

                // A verified printer gets the "switched on and nearby" wording. An unverified one
                // gets a reminder that it connects only when printing starts.
                String text = printerState.verified ? "This printer is switched on and nearby. Continue to upload the file you want to print." : "Continue to upload the file you want to print. This printer will be connected when the print starts, so make sure it is switched on.";
                Text.render(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
        }
    }
}

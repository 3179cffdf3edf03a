/*
 * Runs one PrinterViewModel action chosen by the integer kind fixed at construction. Kinds 0 and 1
 * both clear the selection, 2 starts scanning, and 3 empties the search query.
 */
package app.printer;

import ui.Action;
import app.core2.Unit;

public final class ActionRunnable implements Action {
    public final int kind;

    public final PrinterViewModel target;

    public ActionRunnable(PrinterViewModel printerViewModel, int kind) {
        this.kind = kind;
        this.target = printerViewModel;
    }

    @Override
    public final Object invoke() {
        PrinterViewModel printerViewModel = target;
        switch (kind) {
            case 0:
                printerViewModel.clearSelection();
                return Unit.INSTANCE;
            case 1:
                printerViewModel.clearSelection();
                return Unit.INSTANCE;
            case 2:
                printerViewModel.setScanning(true);
                return Unit.INSTANCE;
            case 3:
                printerViewModel.setSearchQuery("");
                return Unit.INSTANCE;
            // Any kind outside 0 to 3, including negatives, starts scanning, the same as kind 2.
            default:
                printerViewModel.setScanning(true);
                return Unit.INSTANCE;
        }
    }
}

package app.print3;

import app.models.ReportablePrinter;

/** Toggles an item: kind 0 adds or removes a string in a state list, kind 1 passes the item or null on. */
public final class SelectionToggleAction implements q7.a {
  public final int kind; // 0 = list toggle, 1 = item toggle
  public final boolean selected;
  public final Object target;
  public final Object item;

  // Toggles membership of the element in the list
  public SelectionToggleAction(boolean conditionActive, K0.t_2 set, String element) {
    this.kind = 0;
    this.selected = conditionActive;
    this.target = set;
    this.item = element;
  }

  // Passes null when already selected, the printer otherwise
  public SelectionToggleAction(q7.c_2 clearTarget, boolean sheetOpen, ReportablePrinter clickedPrinter) {
    this.kind = 1;
    this.selected = sheetOpen;
    this.target = clearTarget;
    this.item = clickedPrinter;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: {
        if (selected) {
          ((K0.t_2) target).remove((String) item);
        } else {
          ((K0.t_2) target).add((String) item);
        }
        return app.core2.I_2.a;
      }
      default: {
        // If selected is false and the printer is null, the target still receives null.
        ReportablePrinter result = selected ? null : (ReportablePrinter) item;
        ((q7.c_2) target).invoke(result);
        return app.core2.I_2.a;
      }
    }
  }
}

/*
 * Orders print jobs by creation time. Order 0 sorts oldest first, and any other value swaps the
 * arguments to sort newest first. compareValues ranks a null time before any non-null one.
 */
package app.print2;

import app.print.PrintJob;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class OrderedComparator implements Comparator<PrintJob> {
  public final int order;

  public OrderedComparator(int order) {
    this.order = order;
  }

  @Override
  public final int compare(PrintJob a, PrintJob b) {
    return switch (this.order) {
      case 0 -> ComparisonsKt.compareValues(a.getCreatedAt(), b.getCreatedAt());
      default -> ComparisonsKt.compareValues(b.getCreatedAt(), a.getCreatedAt());
    };
  }
}

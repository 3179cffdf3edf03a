/*
 * Holds five order counts as an immutable value. equals compares all five fields, hashCode
 * combines them in the same order, toString lists them, and percentOf turns any count into a
 * whole-number share of total.
 */
package app.print2;

public final class OrderTotals {
  public final int total;
  public final int completed;
  public final int pending;
  public final int failed;
  public final int cancelled;

  public OrderTotals(int total, int completed, int pending, int failed, int cancelled) {
    this.total = total;
    this.completed = completed;
    this.pending = pending;
    this.failed = failed;
    this.cancelled = cancelled;
  }

  // Whole-percent share of count in the total; null when there is no total.
  public final Integer percentOf(int count) {
    int total = this.total;
    if (total == 0) {
      return null;
    }
    // The division runs in float and the cast truncates toward zero. For total 3, count 1 gives
    // 33.33 and returns 33, and count 2 gives 66.67 and returns 66, not 67.
    return (int) (count * 100.0F / total);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OrderTotals)) {
      return false;
    }
    OrderTotals other = (OrderTotals) o;
    if (total != other.total) {
      return false;
    }
    if (completed != other.completed) {
      return false;
    }
    if (pending != other.pending) {
      return false;
    }
    if (failed != other.failed) {
      return false;
    }
    return cancelled == other.cancelled;
  }

  @Override
  public final int hashCode() {
    // Folds the fields with multiplier 31 in the order equals checks them, so equal objects hash
    // alike. Int overflow simply wraps.
    return (((total * 31 + completed) * 31 + pending) * 31 + failed) * 31 + cancelled;
  }

  @Override
  public final String toString() {
    return new StringBuilder("OrderTotals(total=").append(total).append(", completed=").append(completed)
        .append(", pending=").append(pending).append(", failed=").append(failed).append(", cancelled=")
        .append(cancelled).append(")").toString();
  }
}

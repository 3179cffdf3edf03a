/*
 * Captures two callbacks and a boolean, and when invoked with a Composer draws either the orders
 * header or the job header with them. The constructor overload decides which: the first sets mode
 * 0 and the second sets mode 1. Both put the callbacks into the same fields, so only the parameter
 * order differs, and neither keeps its changed argument.
 */
package app.print2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.print3.JobComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanAction implements Function2<Composer, Integer, Unit> {
  public final int mode;
  public final Function0 second;
  public final boolean flag;
  public final Function0 first;

  public BooleanAction(Function0 action, boolean flag, Function0 action2, int changed) {
    this.mode = 0;
    this.second = action;
    this.flag = flag;
    this.first = action2;
  }

  @Override
  public final Unit invoke(Composer composer, Integer num) {
    switch (mode) {
      case 0:
        OrderComponents.MyOrdersHeader(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.second, this.first, this.flag);
        return Unit.INSTANCE;
      default:
        JobComponents.JobHeader(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.second, this.first, this.flag);
        return Unit.INSTANCE;
    }
  }

  public BooleanAction(boolean flag, Function0 action, Function0 action2, int changed) {
    this.mode = 1;
    this.flag = flag;
    this.second = action;
    this.first = action2;
  }
}

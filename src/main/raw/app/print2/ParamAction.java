/*
 * Captures a name, an int level, a painter, a long, a nullable Integer and caller flags, then
 * draws OrderComponents.StatItem with them when invoked with a Composer. The flags get the low bit
 * set and go through updateChangedFlags, and limit is passed on as is, so a null reaches StatItem
 * unchanged.
 */
package app.print2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamAction implements Function2<Composer, Integer, Unit> {
  public final String name;
  public final int level;
  public final Painter target;
  public final long timeout;
  public final Integer limit;
  public final int flags;

  public ParamAction(String str, int i, Painter painter, long j, Integer num, int i2) {
    this.name = str;
    this.level = i;
    this.target = painter;
    this.timeout = j;
    this.limit = num;
    this.flags = i2;
  }

  @Override
  public final Unit invoke(Composer composer, Integer num) {
    int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
    OrderComponents.StatItem(this.name, this.level, this.target, this.timeout, this.limit, composer, i);
    return Unit.INSTANCE;
  }
}

/*
 * Keeps each argument of OrderComponents.InfoRow (painter, two strings, a long, a callback and a
 * Modifier) and replays them in the same order on invoke. The constructor's last int is not
 * stored, and the changed flags come from one fixed constant.
 */
package app.print2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClosureAction implements Function2<Composer, Integer, Unit> {
  public final Painter target;
  public final String label;
  public final String tag;
  public final long timeout;
  public final Function0 action;
  public final Modifier config;

  public ClosureAction(Painter painter, String str, String str2, long j, Function0 action, Modifier modifier, int num) {
    this.target = painter;
    this.label = str;
    this.tag = str2;
    this.timeout = j;
    this.action = action;
    this.config = modifier;
  }

  @Override
  public final Unit invoke(Composer composer, Integer num) {
    OrderComponents.InfoRow(this.target, this.label, this.tag, this.timeout, this.action, this.config, composer, RecomposeScopeImplKt.updateChangedFlags(433));
    return Unit.INSTANCE;
  }
}

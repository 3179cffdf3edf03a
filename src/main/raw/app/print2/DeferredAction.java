/*
 * Holds a painter, a label and an int, and draws either an order icon label or an icon caption
 * when invoked. The three-argument constructor selects mode 0, where the int becomes changed flags
 * with the low bit set. The four-argument one selects mode 1, where the int is an ordinary
 * argument and a fixed constant supplies the flags.
 */
package app.print2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;
import app.icons.IconComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeferredAction implements Function2<Composer, Integer, Unit> {
  public final int mode;
  public final Painter target;
  public final String label;
  public final int flags;

  public DeferredAction(Painter painter, String str, int i) {
    this.mode = 0;
    this.target = painter;
    this.label = str;
    this.flags = i;
  }

  @Override
  public final Unit invoke(Composer composer, Integer num) {
    switch (mode) {
      case 0:
        OrderComponents.IconLabel(this.target, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
      default:
        IconComponents.IconCaption(this.target, this.label, this.flags, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
  }

  public DeferredAction(Painter painter, String str, int i, int changed) {
    this.mode = 1;
    this.target = painter;
    this.label = str;
    this.flags = i;
  }
}

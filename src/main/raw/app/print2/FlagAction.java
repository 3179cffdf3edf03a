/*
 * Stores each argument of PrintOrderComponents.OptionCard and replays them on invoke with the
 * supplied Composer. The parameters selected, enabled, last and onClick land in bold, italic,
 * underline and options, and are passed on in the same positions. extraLevel with the low bit set
 * is turned into changed flags, while extra goes through unchanged as the final argument.
 */
package app.print2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagAction implements Function2<Composer, Integer, Unit> {
  public final int kind;
  public final String title;
  public final String subtitle;
  public final boolean bold;
  public final boolean italic;
  public final boolean underline;
  public final T0.y_2 options;
  public final int extraLevel;
  public final int extra;

  public FlagAction(int type, String title, String subtitle, boolean selected, boolean enabled, boolean last, T0.y_2 onClick, int flags, int extra) {
    this.kind = type;
    this.title = title;
    this.subtitle = subtitle;
    this.bold = selected;
    this.italic = enabled;
    this.underline = last;
    this.options = onClick;
    this.extraLevel = flags;
    this.extra = extra;
  }

  @Override
  public final Unit invoke(Composer composer, Integer num) {
    int underline = extraLevel | 1;
    int i = RecomposeScopeImplKt.updateChangedFlags(underline);
    PrintOrderComponents.OptionCard(this.kind, this.title, this.subtitle, this.bold, this.italic, this.underline, this.options, composer, i, this.extra);
    return Unit.INSTANCE;
  }
}

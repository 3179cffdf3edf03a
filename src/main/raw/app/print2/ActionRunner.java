/*
 * Stores a label, a value and caller flags, and on invoke draws one of three label-and-value row
 * composables with the supplied Composer. Mode 0 picks the print order row, mode 1 the account
 * info row, and any other value the titled row.
 */
package app.print2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.printer.ui.AccountComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionRunner implements Function2<Composer, Integer, Unit> {
  public final String name;
  public final String value;
  public final int flags;
  public final int mode;

  public ActionRunner(String label, int flags, int state, String value) {
    this.mode = state;
    this.name = label;
    this.value = value;
    this.flags = flags;
  }

  @Override
  public final Unit invoke(Composer composer, Integer num) {
    switch (mode) {
      case 0:
        // Every branch passes the stored flags with the lowest bit set through updateChangedFlags.
        PrintOrderComponents.LabelValueRow(name, value, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
      case 1:
        AccountComponents.InfoRow(name, value, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
      default:
        AccountComponents.TitledValueRow(name, value, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
  }
}

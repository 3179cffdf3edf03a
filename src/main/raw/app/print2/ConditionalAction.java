/*
 * Bundles a source object, an enabled flag and four callbacks for one of three action composables,
 * and draws it when invoked with a Composer. The mode set at construction picks the target and
 * decides how the untyped fields are cast back. Mode 0 reads source as a PrintJob, mode 1 as a
 * SavedPrinter, and any other mode as a ScratchCard whose item callback is a Function1.
 */
package app.print2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.models.SavedPrinter;
import app.models.ScratchCard;
import app.print.PrintJob;
import app.print3.PrintScreensKt;
import app.settings.SettingsScreens;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConditionalAction implements Function2<Composer, Integer, Unit> {
  public final Object source;
  public final boolean enabled;
  public final Function0 first;
  public final Function0 second;
  public final Function0 third;
  // A Function0 in modes 0 and 1, a Function1 in mode 2.
  public final Function fallback;
  public final int mode;

  /**
   * Sets mode 2 itself. The item callback goes into fallback and the trailing action into third,
   * which is the order the ScratchCoupon call reads them in.
   */
  public ConditionalAction(ScratchCard scratchCard, boolean z, Function0 action, Function0 action2, Function1 itemAction, Function0 action3, int changed) {
    this.mode = 2;
    this.source = scratchCard;
    this.enabled = z;
    this.first = action;
    this.second = action2;
    this.fallback = itemAction;
    this.third = action3;
  }

  @Override
  public final Unit invoke(Composer composer, Integer num) {
    switch (mode) {
      case 0:
        PrintOrderComponents.PrintOrderActions((PrintJob) source, enabled, first, second, third, (Function0) fallback, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
      case 1:
        SettingsScreens.ActionButton((SavedPrinter) source, enabled, first, second, third, (Function0) fallback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      default:
        PrintScreensKt.ScratchCoupon((ScratchCard) source, enabled, first, second, (Function1) fallback, third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
  }

  /**
   * Overload for modes 0 and 1. The source must match the mode, or the cast in invoke throws
   * ClassCastException.
   */
  public ConditionalAction(Object source, boolean z, Function0 action, Function0 action2, Function0 action3, Function0 action4, int changed, int mode) {
    this.mode = mode;
    this.source = source;
    this.enabled = z;
    this.first = action;
    this.second = action2;
    this.third = action3;
    this.fallback = action4;
  }
}

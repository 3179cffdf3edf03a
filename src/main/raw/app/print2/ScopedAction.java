/*
 * Packs four untyped slots plus a mode for eleven composables, from order and job cards to full
 * screens backed by view models, and draws the chosen one when invoked with a Composer. Because
 * the slots are typed Object, invoke casts each back according to mode. The constructor overloads
 * differ only in parameter order and types, and all of them fill the same four fields. A mode
 * whose slots hold the wrong types fails with ClassCastException in invoke, not at construction.
 */
package app.print2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.f0_2;
import account.ui.AccountViewModel;
import app.help.HelpComponents;
import app.print.PrintJob;
import app.print3.CardComponents;
import app.print3.CardViewModel;
import app.print3.Document;
import app.print3.DocumentComponents;
import app.print3.DocumentViewModel;
import app.print3.GuideViewModel;
import app.print3.JobComponents;
import app.print3.PrintOptions;
import app.printer.ui.AccountComponents;
import app.printer.ui.OptionComponents;
import app.printer.ScanViewModel;
import app.support.SupportViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScopedAction implements Function2<Composer, Integer, Unit> {
  public final int mode;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  public ScopedAction(Object first, Object second, Object third, Object fourth, int changed, int mode) {
    this.mode = mode;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
  public final Unit invoke(Composer composer, Integer num) {
    // What a slot holds changes per mode. In mode 0, first is the PrintJob and second to fourth
    // are callbacks. In mode 4, first and second are strings, third is a Document and fourth is a
    // Modifier.
    switch (mode) {
      case 0:
        OrderComponents.OrderCard((PrintJob) first, (Function0) second, (Function0) third, (Function0) fourth, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      case 1:
        // Mode 1 reads fourth as the M0.o_2 argument and passes it ahead of second and third.
        JobComponents.JobCard((PrintJob) first, (M0.o_2) fourth, (Function0) second, (Function0) third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      case 2:
        CardComponents.CardScreen((Function0) second, (Function0) third, (Function0) fourth, (CardViewModel) first, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      case 3:
        DocumentComponents.DocumentRow((Document) first, (String) fourth, (Function0) second, (Function0) third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      case 4:
        DocumentComponents.DocumentDetails((String) first, (String) second, (Document) third, (Modifier) fourth, composer, RecomposeScopeImplKt.updateChangedFlags(433));
        return Unit.INSTANCE;
      case 5:
        DocumentComponents.DocumentScreen((Function0) second, (Function0) third, (Function1) first, (DocumentViewModel) fourth, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      case 6:
        HelpComponents.HelpScreen((Function0) second, (Function1) first, (Function0) third, (GuideViewModel) fourth, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      case 7:
        OptionComponents.OptionsScreen((PrintOptions) first, (Function1) third, (Function1) fourth, (Function0) second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      case 8:
        AccountComponents.SupportScreen((Function0) second, (Function0) third, (String) first, (SupportViewModel) fourth, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      case 9:
        AccountComponents.ScanScreen((Function0) second, (Function0) third, (Function0) fourth, (ScanViewModel) first, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      // Any mode above 9 or below 0 draws the account screen, reading first as a Function1 and
      // fourth as an AccountViewModel.
      default:
        AccountComponents.AccountScreen((Function0) second, (Function1) first, (Function0) third, (AccountViewModel) fourth, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
  }

  /**
   * Fits modes 0, 1 and 3, where second and third are callbacks and first and fourth vary by mode.
   */
  public ScopedAction(Object first, Object fourth, Function0 second, Function0 third, int changed, int mode) {
    this.mode = mode;
    this.first = first;
    this.fourth = fourth;
    this.second = second;
    this.third = third;
  }

  /**
   * Sets mode 7 itself, so the options, both Function1 callbacks and the Function0 land where the
   * options screen branch reads them.
   */
  public ScopedAction(PrintOptions options, Function1 third, Function1 fourth, Function0 second, int changed) {
    this.mode = 7;
    this.first = options;
    this.third = third;
    this.fourth = fourth;
    this.second = second;
  }

  /**
   * Matches mode 8, which reads first as a String and casts fourth to SupportViewModel.
   */
  public ScopedAction(Function0 second, Function0 third, Object first, f0_2 fourth, int changed, int mode) {
    this.mode = mode;
    this.second = second;
    this.third = third;
    this.first = first;
    this.fourth = fourth;
  }

  /**
   * Matches modes 2 and 9, which read first as a view model and second to fourth as callbacks.
   */
  public ScopedAction(Function0 second, Function0 third, Function0 fourth, f0_2 first, int changed, int mode) {
    this.mode = mode;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.first = first;
  }

  /**
   * Takes first as a Function1, the shape that modes 5 and 6 and the default branch read, with
   * fourth as their view model.
   */
  public ScopedAction(Function0 second, Function1 first, Function0 third, f0_2 fourth, int changed, int mode) {
    this.mode = mode;
    this.second = second;
    this.first = first;
    this.third = third;
    this.fourth = fourth;
  }
}

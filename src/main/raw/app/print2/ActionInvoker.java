/*
 * Wraps one of eight composable calls that each take a single string, as a Kotlin function of a
 * Composer and an Integer, so the stored name can be drawn again with a supplied Composer. The
 * mode passed to the constructor picks the target in invoke, and the constructor's changed
 * argument is not kept. Each branch passes a fixed constant through
 * RecomposeScopeImplKt.updateChangedFlags, and invoke never reads its Integer argument.
 */
package app.print2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.help.HelpComponents;
import app.print3.DocumentComponents;
import app.print3.HeaderComponents;
import app.settings.SettingsScreens;
import app.printer.ui.AccountComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2<Composer, Integer, Unit> {
  public final int mode;
  public final String name;

  public ActionInvoker(String name, int changed, int mode) {
    this.mode = mode;
    this.name = name;
  }

  @Override
  public final Unit invoke(Composer composer, Integer num) {
    switch (mode) {
      case 0:
        OrderComponents.FileTypeIcon(this.name, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      case 1:
        HeaderComponents.ScreenTitle(this.name, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
      case 2:
        DocumentComponents.DocumentTitle(this.name, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
      case 3:
        AccountComponents.SectionLabel(this.name, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      case 4:
        SettingsScreens.SettingsLabel(this.name, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      case 5:
        AccountComponents.SectionTitle(this.name, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
      case 6:
        SettingsScreens.SettingsTitle(this.name, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
      // Any mode outside 0 to 6, negative values included, falls through to the help title.
      default:
        HelpComponents.HelpTitle(this.name, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
  }
}

package app.print3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.HeaderContent;
import app.settings.SettingsScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchAction implements Function2 {
    public final int mode;
    public final String name;
    public final HeaderContent target;

    public DispatchAction(String str, HeaderContent headerContent, int i, int mode) {
        this.mode = mode;
        this.name = str;
        this.target = headerContent;
    }

    @Override
    public final Object invoke(Object obj, Object i2) {
        int mode = this.mode;
        // The Integer argument is checked by casting it and calling getClass, which throws on null
        // or on another type.
        Composer composer = (Composer) obj;
        ((Integer) i2).getClass();

        // Mode 0 calls PrintScreensKt.SectionHeader and every other mode calls
        // SettingsScreens.TextWithAction; both pass the same name, target and
        // updateChangedFlags(55).
        switch (mode) {
            case 0:
                int flags = RecomposeScopeImplKt.updateChangedFlags(55);
                PrintScreensKt.SectionHeader(name, target, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(55);
                SettingsScreens.TextWithAction(name, target, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}

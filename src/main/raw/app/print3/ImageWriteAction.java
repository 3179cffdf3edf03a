/*
 * Composer callback that calls PrintComposablesKt.writeImage again with a stored file, width,
 * height, keepAlpha flag and Modifier.
 */
package app.print3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.printer.ui.PrintComposablesKt;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageWriteAction implements Function2 {
    public final File file;
    public final int width;
    public final int height;
    public final boolean keepAlpha;
    public final Modifier format;
    public final int quality;

    public ImageWriteAction(File file, int width, int height, boolean keepAlpha, Modifier format, int quality) {
        this.file = file;
        this.width = width;
        this.height = height;
        this.keepAlpha = keepAlpha;
        this.format = format;
        this.quality = quality;
    }

    @Override
    public final Object invoke(Object obj, Object i2) {
        Composer composer = (Composer) obj;
        ((Integer) i2).getClass();
        // quality is not passed to writeImage; it only feeds the changed flags after being ORed
        // with 1, for example 6 becomes 7 and 7 stays 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(quality | 1);
        boolean keepAlpha = this.keepAlpha;
        Modifier format = this.format;
        // The Modifier stored in the field named format goes into writeImage's Modifier slot,
        // after keepAlpha.
        PrintComposablesKt.writeImage(file, width, this.height, keepAlpha, format, composer, flags);
        return Unit.INSTANCE;
    }
}

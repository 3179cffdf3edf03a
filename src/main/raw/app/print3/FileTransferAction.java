/*
 * Composer callback that calls PrintComposablesKt.transferFile again with a stored file, width,
 * height, PrintOptions and two Function1 handlers, plus the composer it is given and
 * updateChangedFlags(1).
 */
package app.print3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.models.PrintOptions;
import app.printer.ui.PrintComposablesKt;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FileTransferAction implements Function2 {
    public final File file;
    public final int width;
    public final int height;
    public final PrintOptions options;
    public final Function1 onSuccess;
    public final Function1 onError;

    public FileTransferAction(File file, int width, int height, PrintOptions options, Function1 onSuccess, Function1 onError, int i2) {
        this.file = file;
        this.width = width;
        this.height = height;
        this.options = options;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object obj, Object i2) {
        // Casting the second argument and calling getClass throws if it is null or not an Integer;
        // its value is not used after that.
        Composer composer = (Composer) obj;
        ((Integer) i2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        PrintOptions options = this.options;
        Function1 onSuccess = this.onSuccess;
        Function1 onError = this.onError;
        // onSuccess and onError are both Function1, so their order must match transferFile's
        // parameters; the compiler cannot catch a swap.
        PrintComposablesKt.transferFile(file, width, height, options, onSuccess, onError, composer, flags);
        return Unit.INSTANCE;
    }
}

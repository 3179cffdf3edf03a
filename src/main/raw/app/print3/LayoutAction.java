/*
 * Composer callback that holds every argument for PrintComposablesKt.showDocumentLayout: a
 * document, print options, two booleans, and several Function0 and Function1 handlers. invoke
 * calls that composable again with the composer it is given, after the flags field has been ORed
 * with 1 and passed through updateChangedFlags.
 */
package app.print3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.models.PrintOptions;
import app.models.StoredDocument;
import app.printer.ui.PrintComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LayoutAction implements Function2 {
    public final StoredDocument source;
    public final PrintOptions options;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 leading;
    public final Function1 trailing;
    public final Function1 header;
    public final Function1 footer;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Function0 onCancel;
    public final Function1 content;
    /**
     * These bits are combined with 1 before use, so a caller that passes 0 still ends up with bit
     * 0 set.
     */
    public final int flags;

    public LayoutAction(StoredDocument source, PrintOptions options, boolean enabled, boolean visible, Function0 onClick, Function0 onLongClick, Function1 leading, Function1 trailing, Function1 header, Function1 footer, Function0 onDismiss, Function0 onRetry, Function0 onCancel, Function1 content, int flags) {
        this.source = source;
        this.options = options;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.leading = leading;
        this.trailing = trailing;
        this.header = header;
        this.footer = footer;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object i2) {
        // The second argument only has to be a non-null Integer; the cast and getClass throw
        // otherwise.
        Composer composer = (Composer) obj;
        ((Integer) i2).getClass();
        // For example, flags 0x30 becomes 0x31 before updateChangedFlags is applied.
        int flagsValue = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PrintOptions options = this.options;
        Function0 onCancel = this.onCancel;
        Function1 content = this.content;
        // The arguments go out in constructor order. Several handlers share the type Function0 or
        // Function1, so putting two of them in the wrong order would still compile and would
        // connect the wrong action to a slot.
        PrintComposablesKt.showDocumentLayout(source, options, enabled, visible, onClick, onLongClick, leading, trailing, header, footer, onDismiss, onRetry, onCancel, content, composer, flagsValue);
        return Unit.INSTANCE;
    }
}

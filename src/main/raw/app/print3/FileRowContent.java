/*
 * Draws one FileThumbnail for the stored file, filling its space and dimmed when the row is
 * disabled, unless the composer lets it skip.
 */
package app.print3;

import androidx.compose.foundation.layout.FillElement;
import app.printer.ui.PrintComposablesKt;
import java.io.File;

/** (Composer, Int) → Unit: renders a single file thumbnail. */
public final class FileRowContent implements q7.e_2 {
    public final File file;
    public final int iconSize;
    public final boolean selected;
    public final boolean enabled;

    public FileRowContent(File file, int iconSize, boolean selected, boolean enabled) {
        this.file = file;
        this.iconSize = iconSize;
        this.selected = selected;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A0.m_2 composer = (A0.m_2) obj;
        int iU = ((Number) obj2).intValue();
        // Skips, calling only S(), when the int's low two bits are 2 and C() is true.
        if ((iU & 3) != 2 || !((A0.t_2) composer).C()) {
            M0.o_2 companion = M0.r_2.Companion;
            FillElement fillElement = androidx.compose.foundation.layout.d_2.c;
            companion.j(fillElement);
            M0.r_2 modifier =
                    z.c_2.g(
                            fillElement,
                            enabled ? 1.0F : 0.35F);
            // iconSize and selected pass through unchanged, while 220 and 384 are fixed.
            PrintComposablesKt.FileThumbnail(
                    file,
                    iconSize,
                    220,
                    selected,
                    modifier,
                    composer,
                    384);
        } else {
            ((A0.t_2) composer).S();
        }
        return app.core2.I_2.a;
    }
}

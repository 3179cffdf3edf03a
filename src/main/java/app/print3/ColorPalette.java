/*
 * Compose color constants built by ColorKt.Color from packed long values; primary and surface use
 * the same value but are separate fields, so editing one leaves the other unchanged.
 */
package app.print3;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorPalette {
    public static final long primary = ColorKt.Color(4294047225L);
    public static final long white = ColorKt.Color(4294967295L);
    public static final long surface = ColorKt.Color(4294047225L);
    public static final long success = ColorKt.Color(4279179050L);
    public static final long warning = ColorKt.Color(4284773515L);
    public static final long danger = ColorKt.Color(4280640491L);
}

/*
 * Holds a single cubic Bezier easing curve, created once when the class loads.
 */
package app.ui.input;

import app.animation.CubicBezierEasing;

public abstract class ColorDefaults {
    public static final CubicBezierEasing disabledColor;

    static {
        disabledColor = new CubicBezierEasing(0.1f, 0.1f, 0.0f, 1.0f);
    }
}

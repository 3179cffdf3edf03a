package ui.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * A Painter that draws an Android Drawable. The callback and animation are attached only while it
 * is remembered.
 */
internal class DrawablePainter constructor(val drawable: Drawable) : Painter(), RememberObserver {
    // A callback used to invalidate the Painter and
    // provided to the Drawable to handle internal invalidations.
    private val callback by lazy {
        // Holder mode makes the delegate cast its target back to this painter.
        CallbackDelegate(this, CallbackDelegate.MODE_HOLDER)
    }
    val counter = mutableStateOf(0)
    /**
     * The size is kept in state so that invalidations can update it.
     */
    val intrinsicSizeState = mutableStateOf(intrinsicSize(drawable))

    override val intrinsicSize: Size
        get() = intrinsicSizeState.value

    init {
        // A negative intrinsic dimension means the drawable has no intrinsic size, so the bounds
        // stay as they are.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            // Set the drawable bounds with the given intrinsic size
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    /**
     * Draw the contents of the [Drawable] into the provided draw scope.
     */
    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Read the tick so this draw is re-run when the drawable invalidates
            counter.value
            // The bounds follow the draw size on every frame, rounded; for example, 10.6 x 20.4
            // becomes 11 x 20.
            drawable.setBounds(
                0,
                0,
                size.width.roundToInt(),
                size.height.roundToInt(),
            )
            // Restoring in finally keeps the canvas state balanced even if draw throws.
            try {
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps alpha from 0..1 to 0..255, so 0.5 becomes 128; out-of-range input is clamped.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        // A null filter clears any existing one.
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )

        return false
    }

    // RememberObserver implementation
    // We want to ensure callbacks are only attached when the Drawable is attached to composition.
    override fun onRemembered() {
        // The callback is attached before the drawable is shown and started, so its first
        // invalidations reach this painter.
        drawable.callback = callback
        drawable.setVisible(true, true)
        if (drawable is Animatable) {
            drawable.start()
        }
    }

    override fun onForgotten() {
        if (drawable is Animatable) {
            drawable.stop()
        }
        drawable.setVisible(false, false)
        // Clearing the callback stops the drawable from holding a reference to this painter.
        drawable.callback = null
    }

    override fun onAbandoned() {
        // Abandoned means onRemembered never ran, and the same teardown applies.
        onForgotten()
    }
}

/*
 * Routes a Drawable's invalidate and schedule callbacks to one of three targets chosen by mode: a
 * DrawablePainter, whose state it bumps and whose runnables it posts to a handler; a
 * WrappedDrawable, which gets its own self methods; or any external Callback. target is untyped,
 * so mode must match its real type or the casts throw.
 */
package ui.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.Drawable.Callback
import graphics.WrappedDrawable

internal class CallbackDelegate(
    var target: Any?,
    val mode: Int,
) : Callback {
    /**
     * Starts in external mode with no target, so scheduling calls do nothing until target is set.
     */
    constructor() : this(target = null, mode = MODE_EXTERNAL)

    private fun handleDrawable(drawable: Drawable?) {
    }

    override fun invalidateDrawable(who: Drawable) {
        when (mode) {
            MODE_HOLDER -> {
                val output = target as DrawablePainter
                // DrawablePainter reads counter while drawing, so bumping it makes Compose redraw
                // the painter.
                output.counter.value++
                // Update the intrinsic size to reflect the newly invalidated drawable.
                output.intrinsicSizeState.value = intrinsicSize(output.drawable)
            }

            MODE_WRAPPED -> (target as WrappedDrawable).invalidateSelf()
        }
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, whenMillis: Long) {
        when (mode) {
            MODE_HOLDER -> handler.value.postAtTime(what, whenMillis)
            MODE_WRAPPED -> (target as WrappedDrawable).scheduleSelf(what, whenMillis)
            else -> (target as Callback?)?.scheduleDrawable(who, what, whenMillis)
        }
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        when (mode) {
            MODE_HOLDER -> handler.value.removeCallbacks(what)
            MODE_WRAPPED -> (target as WrappedDrawable).unscheduleSelf(what)
            else -> (target as Callback?)?.unscheduleDrawable(who, what)
        }
    }

    companion object {
        const val MODE_HOLDER = 0
        const val MODE_WRAPPED = 1
        const val MODE_EXTERNAL = 2
    }
}

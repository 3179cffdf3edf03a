/*
 * Copies the span's style into the TextPaint when text is drawn; a style that is neither equal to
 * j_2 nor an l_2 leaves the paint untouched.
 */
package app.text

import T0.i_2
import V0.h
import V0.j_2
import V0.l_2
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/** Span that applies a fill or stroke draw `style` to the text paint. */
class PaintStyleSpan(val style: h) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        if (paint == null) return
        when {
            style == j_2 -> paint.style = Paint.Style.FILL
            style is l_2 -> {
                val stroke = style
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = stroke.a
                paint.strokeMiter = stroke.b
                // Codes 0 to 2 pick a Paint constant; other codes fall back to MITER here and BUTT
                // for the cap.
                paint.strokeJoin = when (stroke.d) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                paint.strokeCap = when (stroke.c) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // A null e clears any earlier path effect; a non-null e must be an i_2 or the cast
                // throws.
                paint.pathEffect = stroke.e?.let {
                    (it as i_2).a
                }
            }
        }
    }
}

/*
 * Drives a card's slide, fade and scale from a progress value; when expanded is true, every
 * property is pinned to its final state.
 */
package app.print.ui3

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class PrintCardLayerBlock(
    private val progress: () -> Any?,
    private val expanded: Boolean,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        val fraction: Float
        if (expanded) {
            fraction = 1.0F
        } else {
            // progress must yield a Number, and values are clamped to 0..1.5, so translation can
            // overshoot past its expanded 16a.
            fraction = ((progress.invoke() as Number).toFloat()).coerceIn(0.0F, 1.5F)
        }

        // With a = density: fraction 0 gives -46a, 1 gives 16a, and 1.5 gives 47a.
        val offset: Float = layer.density * 46.0F
        layer.translationY = ((layer.density * 16.0F + offset) * fraction - offset)
        var alpha: Float = 1.0F
        if (!expanded) {
            // For example, fraction 0.5 gives alpha 0.7, and full opacity arrives near fraction
            // 0.71.
            alpha = (1.4F * fraction).coerceIn(0.0F, 1.0F)
        }

        layer.alpha = alpha
        // Fraction 0 gives scale 0.6 and fraction 0.5 gives 0.8; values above 1 stay at 1.
        val scale: Float = (fraction).coerceIn(0.0F, 1.0F) * 0.4F + 0.6F
        layer.scaleX = scale
        layer.scaleY = scale
    }
}

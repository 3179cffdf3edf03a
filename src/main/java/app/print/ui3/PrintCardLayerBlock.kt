package app.print.ui3

import app.printer.ui.coerceInFloat

internal class PrintCardLayerBlock(
    private val progress: () -> Any?,
    private val expanded: Boolean,
) : (T0.m0_2) -> Unit {
    override fun invoke(`$this$graphicsLayer`: T0.m0_2) {
        val layer = `$this$graphicsLayer`
        val fraction: Float
        if (expanded) {
            fraction = 1.0F
        } else {
            fraction = coerceInFloat(
                (progress.invoke() as Number).toFloat(),
                0.0F,
                1.5F
            )
        }

        // With a = a(): fraction 0 gives -46a, 1 gives 16a, and 1.5 gives 47a.
        val offset: Float = layer.a() * 46.0F
        layer.p((layer.a() * 16.0F + offset) * fraction - offset)
        var alpha: Float = 1.0F
        if (!expanded) {
            alpha = coerceInFloat(
                1.4F * fraction,
                0.0F,
                1.0F
            )
        }

        layer.b(alpha)
        // Scale clamps fraction to 1 and spans 0.6 to 1.0, while translation may overshoot.
        val scale: Float = coerceInFloat(fraction, 0.0F, 1.0F) * 0.4F + 0.6F
        layer.g(scale)
        layer.i(scale)
    }
}

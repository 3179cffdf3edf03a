/*
 * Wraps the printer card content in a full-width, rounded, bordered Surface, used as one lazy list
 * item.
 */
package app.printer

internal object PrinterActionComposables {
    /**
     * Bordered card item for list
     */
    @Composable
    fun LazyItemScope.dividerItem() {
        val colors = MaterialTheme.colorScheme
        // The fill and the half-transparent border follow the current color scheme.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            color = colors.surface,
            border = BorderStroke(1.dp, colors.outlineVariant.copy(alpha = 0.5f))
        ) {
            PrinterCardComposables.cardContent()
        }
    }
    
}

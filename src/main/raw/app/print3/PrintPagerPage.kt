/*
 * Draws one page of a print preview pager as a clickable, rounded thumbnail. The pager's
 * zero-based index is turned into a one-based page number. That number is checked against the
 * selected pages and the colour test. Pages outside the selection get a translucent surface drawn
 * over the thumbnail.
 */
package app.print3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.models.PrintOptions
import app.render.BitmapResizer
import java.io.File

class PrintPagerPage(
    private val pageNumbers: Set<Int>,
    private val pageAvailability: PrintOptions,
    private val onPageClick: Function1<*, *>?,
    private val file: File
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // Pager index 0 is page 1, which is the numbering that pageNumbers and isColorPage use.
        val pageNumber = page + 1
        val contains = pageNumbers.contains(pageNumber)
        val isColor = pageAvailability.isColorPage(pageNumber)
        val fillModifier = Modifier.fillMaxSize()
        // The click action gets the zero-based pager index, not the page number.
        val onClick = remember(onPageClick, page) { IntArgAction(onPageClick, page, 2) }
        val clickableModifier = fillModifier.clickable(onClick = onClick)
        Box(modifier = clickableModifier, contentAlignment = M0.c_2.f) {
            val imageModifier = fillModifier.clip(RoundedCornerShape(8.dp))
            // Drawn first inside the Box, so the overlay below is painted on top with the same
            // clip shape.
            BitmapResizer.PageThumbnail(file, page, 900, isColor, imageModifier)
            // Dim pages that are not part of the selection
            if (!contains) {
                Surface(
                    modifier = fillModifier,
                    shape = RoundedCornerShape(8.dp),
                    color = T0.y_2.c(0.55f, T0.y_2.b),
                    content = ComposableSingletons2.unselectedPageContent
                )
            }
        }
    }
}

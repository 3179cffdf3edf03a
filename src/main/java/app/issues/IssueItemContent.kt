/*
 * Draws one placeholder block filled with the given brush, sized by variant. ROW gives a fixed 158
 * by 72 dp tile for horizontal lists, and any other value gives a full-width block 96 dp tall.
 */
package app.issues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

class IssueItemContent(
    val brush: Brush,
    private val variant: Int,
) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        // ROW is 0 here, while IssueListContent uses 0 for COLUMN, so callers must pass these
        // named constants rather than raw numbers.
        when (variant) {
            ROW -> {
                // The clip comes before the background so the fill follows the 16 dp rounded
                // shape. In the reverse order the corners would be painted square.
                Box(
                    modifier = Modifier.width(158.dp).height(72.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(brush)
                )
            }
            else -> {
                Box(
                    modifier = Modifier.fillMaxWidth().height(96.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(brush)
                )
            }
        }
    }

    companion object {
        const val ROW = 0
        const val COLUMN = 1
    }
}

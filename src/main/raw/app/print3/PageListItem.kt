/*
 * Draws one page thumbnail for a lazy list: a fixed-width card with page proportions, a border
 * showing whether the page is included in the print options or is the current page, and a number
 * badge at the top left. index is zero-based and goes to the callbacks and the thumbnail, while
 * the one-based pageNumber is used for includesPage, the marked set and the badge.
 */
package app.print3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.components.PageNumberBadge
import app.models.PrintOptions
import java.io.File

class PageListItem(
    private val currentPage: Int,
    private val pageInfo: PrintOptions,
    private val marked: Set<Int>,
    private val onPageClick: (Int) -> Unit,
    private val onBadgeClick: (Int) -> Unit,
    private val file: File,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val pageNumber = index + 1
        val isCurrentPage = index == currentPage
        val isIncluded = pageInfo.includesPage(pageNumber)
        val isMarked = marked.contains(pageNumber)
        // At 76dp wide and a 0.71428573 width-to-height ratio the card is about 106dp tall; a tap
        // anywhere off the badge reports the zero-based index.
        Box(
            modifier = Modifier
                .width(76.dp)
                .aspectRatio(0.71428573f)
                .clip(RoundedCornerShape(12.dp))
                .clickable { onPageClick(index) }
        ) {
            // Only a page that is neither current nor included gets the 1dp border, so an excluded
            // current page still gets 2dp.
            val borderWidth = if (!isCurrentPage && !isIncluded) 1 else 2
            // Inclusion wins over being current, so an included current page takes the included
            // colour.
            val borderColor = if (isIncluded) {
                Color(0xFF7C3AED)
            } else if (isCurrentPage) {
                Color(0xFF0066FF)
            } else {
                MaterialTheme.colorScheme.outlineVariant
            }
            Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(12.dp),
                color = MaterialTheme.colorScheme.surface,
                border = BorderStroke(borderWidth.dp, borderColor),
            ) {
                PageThumbnailContent(file, index, isIncluded, isMarked)()
            }
            // Unmarked pages all share one badge colour; marked pages follow the border's
            // precedence and fall back to a translucent dark tone.
            val badgeColor = if (isMarked) {
                if (isIncluded) {
                    Color(0xFF7C3AED)
                } else if (isCurrentPage) {
                    Color(0xFF0066FF)
                } else {
                    Color(0xFF0F172A).copy(alpha = 0.85f)
                }
            } else {
                Color(0xFFEF4444)
            }
            // The badge has its own click handler that takes the tap, so a tap on it calls
            // onBadgeClick rather than onPageClick.
            Surface(
                onClick = { onBadgeClick(index) },
                modifier = Modifier.align(Alignment.TopStart),
                shape = RoundedCornerShape(bottomEnd = 8.dp),
                color = badgeColor,
            ) {
                PageNumberBadge(pageNumber, isMarked, isIncluded)()
            }
        }
    }
}

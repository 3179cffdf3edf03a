/*
 * Adds placeholder items to a lazy list. The COLUMN variant adds one item holding a horizontal
 * row, filled by a nested ROW instance, then four full-width blocks. Any other variant adds four
 * row tiles straight into the given scope.
 */
package app.issues

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.graphics.Brush

class IssueListContent(
    val brush: Brush,
    private val variant: Int
) {

    /**
     * This only registers items, so it must be called from inside a lazy list builder.
     */
    operator fun invoke(scope: LazyListScope) {
        when (variant) {
            COLUMN -> {
                scope.item {
                    LazyRow {
                        // Here `this` is the LazyRow's own list scope. ROW falls to the else
                        // branch, which gives four 158 dp tiles side by side.
                        IssueListContent(brush, ROW).invoke(this)
                    }
                }
                scope.items(
                    count = 4,
                    itemContent = { IssueItemContent(brush, IssueItemContent.COLUMN)(this) })
            }
            else -> {
                scope.items(
                    count = 4,
                    itemContent = { IssueItemContent(brush, IssueItemContent.ROW)(this) })
            }
        }
    }

    companion object {
        const val COLUMN = 0
        const val ROW = 1
    }
}

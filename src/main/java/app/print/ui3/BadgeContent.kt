package app.print.ui3

import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Badge lambdas: kind 0 and the default show [count] as text, kind 1 shows a badge with it when it
 * is positive. The argument is the caller's scope (a badge row or box) and is not read.
 */
class BadgeContent(
    private val count: Int,
    private val kind: Int
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        when (kind) {
            // For kind 1, a zero or negative count draws nothing; the badge shows the count as text.
            1 -> if (count > 0) {
                Badge(
                    containerColor = MaterialTheme.colorScheme.error,
                    contentColor = MaterialTheme.colorScheme.onError,
                ) { BadgeContent(count, 0)(this) }
            }
            else -> Text(count.toString())
        }
    }
}

/*
 * Draws a padded column with a bold title above caller-supplied content, invoking the
 * ComposableLambda directly with the current composer. Index 0 uses a titleMedium heading and a
 * single 10dp spacer, and passes the column scope as the lambda's first argument. Any other index
 * uses titleSmall, spaces every child 10dp apart and calls the lambda without a receiver. The
 * supplied lambda must therefore match the branch it is used with.
 */
package app.print3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class TitledSectionLambda(
    val index: Int,
    val title: String,
    val content: ComposableLambda,
) {
    @androidx.compose.runtime.Composable()
    fun Content() {
        return when (index) {
            0 -> {
                        Column(
                            modifier = Modifier.padding(16.dp),
                        ) {
                            Text(
                                title,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.titleMedium,
                            )
                            Spacer(modifier = Modifier.height(10.dp))
                            // Passes the ColumnScope so the content can use column modifiers; the
                            // lambda must accept that receiver.
                            content(this, currentComposer, 6)
                        }
            }
            else -> {
                        Column(
                            modifier = Modifier.padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                        ) {
                            Text(
                                title,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.titleSmall,
                            )
                            // There is no scope argument here, and the 10dp arrangement also
                            // spaces any items the content emits directly into the column.
                            content(currentComposer, 0)
                        }
            }
        }
    }
}

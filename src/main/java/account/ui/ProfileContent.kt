package account.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.models.SectionData
import app.models.SectionItem

/**
 * Mode 0 composes the title, caption, item list and button. Any other mode wraps that same
 * content, built as a mode-0 instance, in a bordered rounded surface.
 */
class ProfileContent(
    val profile: SectionData,
    val onItemClick: () -> Unit,
    val mode: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (mode) {
            0 -> {
                // The 12 gap is shared by the outer column and the item list. Within an item, the
                // title and body are 3 apart.
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    val section = profile
                    Text(
                        section.title,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        "Last updated 1 August 2026",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    // Weight 1 without fill lets the list take at most the height left after the
                    // header and the button, so the button stays below the list however many items
                    // there are.
                    Column(
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // This cast fails with ClassCastException when items is not a List. An
                        // empty list emits no items, and the button is still shown.
                        @Suppress("UNCHECKED_CAST")
                        for (item in section.items as List<SectionItem>) {
                            Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
                                Text(
                                    item.title,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontWeight = FontWeight.SemiBold,
                                    style = MaterialTheme.typography.titleSmall,
                                )
                                Text(
                                    item.body,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                    }
                    // The button sits at the end edge of the column.
                    TextButton(
                        onClick = onItemClick,
                        modifier = Modifier.align(Alignment.End),
                        content = ProfileComposables.buttonContent,
                    )
                }
            }
            else -> {
                // The same 24 is used for the shape's corners and the vertical padding.
                Surface(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
                    shape = RoundedCornerShape(24.dp),
                    color = MaterialTheme.colorScheme.surface,
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
                ) {
                    // A mode-0 ProfileContent with the same profile and callback, so this branch
                    // never nests more than one level.
                    ProfileContent(profile, onItemClick, 0)()
                }
            }
        }
    }
}

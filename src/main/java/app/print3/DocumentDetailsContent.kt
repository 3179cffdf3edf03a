/*
 * Draws one stored document as a card row: an optional selection checkbox, a thumbnail, the name,
 * size and page count, a relative upload time, a status row and, outside selection mode, a Print
 * button with an overflow menu. Everything shown comes from the StoredDocument and the flags
 * passed in. The only state it writes is the caller's menuExpanded, which opens and closes the
 * Delete/Cancel menu. Clicks go back through the callbacks, so the caller decides what checking,
 * printing, deleting or cancelling does.
 */
package app.print3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.models.StoredDocument
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@Composable
fun DocumentDetailsContent(
    showCheckbox: Boolean,
    checked: Boolean,
    onCheckedChange: () -> Unit,
    document: StoredDocument,
    onMenuClick: () -> Unit,
    menuExpanded: MutableState<Boolean>,
    onConfirmDelete: () -> Unit,
    onCancel: () -> Unit
) {
    Row(
        modifier = Modifier.padding(14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The checkbox and the right-hand action column are mutually exclusive: with showCheckbox
        // true only the checkbox appears, and with it false only the Print button and menu appear.
        if (showCheckbox) {
            // The new checked value is dropped, so onCheckedChange acts as a toggle signal. The
            // caller must update checked for the box to change.
            Checkbox(
                checked = checked,
                onCheckedChange = { onCheckedChange() },
                modifier = Modifier.padding(top = 8.dp)
            )
        }

        FileThumbnail(document.fileName, size = 60)

        // weight(1f) gives the text column the space left after the thumbnail and actions, so a
        // long name wraps to two lines and then ellipsizes.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            Text(
                text = document.fileName,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyLarge
            )
            // The page count is appended only when it is positive: 1 gives " · 1 Page", 3 gives "
            // · 3 Pages", and 0 or less adds nothing.
            val pageCountText = if (document.pageCount > 0) {
                " \u00b7 ${document.pageCount} ${if (document.pageCount == 1) "Page" else "Pages"}"
            } else ""
            Text(
                text = formatByteSize(document.sizeBytes) + pageCountText,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Outlined.Schedule,
                    contentDescription = null,
                    modifier = Modifier.size(11.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
                val addedTimeStamp = document.addedAt
                // The current time is read during composition, so the label is refreshed only when
                // this composable recomposes.
                val currentTime = System.currentTimeMillis()
                val timeDiffMillis = currentTime - addedTimeStamp
                // Both conversions truncate toward zero: 30 hours elapsed gives hoursAgo 30 and
                // daysAgo 1.
                val daysAgo = TimeUnit.MILLISECONDS.toDays(timeDiffMillis)
                val hoursAgo = TimeUnit.MILLISECONDS.toHours(timeDiffMillis)

                // The buckets use elapsed time, not calendar days: under 1 hour is "just now",
                // under 24 hours is "Today" with the clock time, 24 to 47 hours is "Yesterday", 2
                // to 6 days is "N days ago", and anything older is a plain date. A timestamp ahead
                // of now gives a negative difference and lands on "just now".
                val timeAgoText = when {
                    hoursAgo < 1 -> "just now"
                    hoursAgo < 24 -> "Today, " +
                        SimpleDateFormat("hh:mm a", Locale.getDefault()).format(
                            Date(addedTimeStamp)
                        )

                    daysAgo == 1L -> "Yesterday, " +
                        SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(addedTimeStamp))

                    daysAgo < 7 -> "$daysAgo days ago, " + SimpleDateFormat(
                        "hh:mm a",
                        Locale.getDefault()
                    ).format(Date(addedTimeStamp))

                    else -> SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(
                        Date(addedTimeStamp)
                    )
                }
                Text(
                    text = "Uploaded " + timeAgoText,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }

            DocumentStatusRow(document)
        }
        if (!showCheckbox) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.End
            ) {
                // The Print button invokes onMenuClick, not the dropdown; the overflow icon below
                // is what opens the menu.
                Button(
                    onClick = onMenuClick,
                    shape = RoundedCornerShape(12.dp),
                    contentPadding = PaddingValues(12.dp, 8.dp, 12.dp, 8.dp)
                ) {
                    Text("Print")
                }

                Box {
                    IconButton(
                        onClick = { menuExpanded.value = true },
                        modifier = Modifier.size(28.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.MoreVert, contentDescription = null
                        )
                    }
                    // Each item collapses the menu before calling its callback, so the menu does
                    // not stay open after a choice.
                    DropdownMenu(
                        expanded = menuExpanded.value,
                        onDismissRequest = { menuExpanded.value = false }
                    ) {
                        DropdownMenuItem(
                            text = { Text("Delete") },
                            onClick = {
                                menuExpanded.value = false
                                onConfirmDelete()
                            }
                        )
                        DropdownMenuItem(
                            text = { Text("Cancel") },
                            onClick = {
                                menuExpanded.value = false
                                onCancel()
                            }
                        )
                    }
                }
            }
        }
    }
}

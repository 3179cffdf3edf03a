/*
 * Renders one of four small Compose widgets, chosen by an integer kind, each wired to the same
 * click callback and an optional text. Kinds 0 and 2 show an error message beside a Retry button,
 * and kind 1 shows a transparent top bar with a back arrow. Any other value shows a full-screen
 * image preview that uses the text as the image model. Callers build an instance and then invoke
 * it from inside a composable, because invoke is itself composable.
 */
package app.print.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * The meaning of text depends on kind: a message for 0 and 2, a title for 1, and the image model
 * otherwise. For kinds 0 to 2, a null text falls back to a default message or to empty text.
 */
class PrintLambda(
    private val text: String?,
    private val action: () -> Unit,
    private val kind: Int,
) {
    /**
     * Takes the same fields with the callback first, so call sites can pass the lambda in either
     * position. It only reorders the arguments for the primary constructor.
     */
    constructor(action: () -> Unit, text: String?, kind: Int) : this(text, action, kind)

    /**
     * The opt-in is needed because kind 1 uses the Material3 TopAppBar, which is marked
     * experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Any kind other than 0, 1 or 2, negative values included, falls through to the preview
        // branch.
        when (kind) {
            // Profile load error with a retry button
            0 -> {
                Row(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the label column the leftover width, so the Retry button
                    // keeps its natural size at the row's end.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            "Profile",
                            color = Color.White,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        // A null text shows a generic message here, so the line is never empty.
                        Text(
                            text ?: "Could not load profile",
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // The callback is used directly as onClick, so each tap calls it once. No
                    // loading or disabled state is tracked here.
                    TextButton(onClick = action) { Text("Retry") }
                }
            }
            // Transparent top bar with back navigation
            1 -> {
                // Only the back arrow calls the action; the title is plain text. The transparent
                // container lets whatever is behind the bar show through.
                TopAppBar(
                    title = { Text(text ?: "") },
                    navigationIcon = {
                        IconButton(onClick = action) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
                )
            }
            // Error banner with a retry button
            2 -> {
                Row(
                    modifier = Modifier.padding(start = 14.dp, top = 10.dp, end = 6.dp, bottom = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        Icons.Outlined.ErrorOutline,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.onErrorContainer,
                    )
                    // The message takes the width between the icon and the button. The icon has no
                    // content description, so this text alone carries the error for accessibility.
                    Text(
                        text ?: "",
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onErrorContainer,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    TextButton(onClick = action) { Text("Retry") }
                }
            }
            // Full-screen attachment preview; tapping anywhere or the close button dismisses it
            else -> {
                // The clickable scrim covers the whole screen, and the image itself is not
                // clickable. A tap on the image or on the backdrop therefore calls action, and the
                // close button calls the same action.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.scrim)
                        .clickable(onClick = action),
                    contentAlignment = Alignment.Center,
                ) {
                    // Fit scales the image uniformly so all of it stays visible across the full
                    // width, with no cropping.
                    AsyncImage(
                        model = text,
                        contentDescription = "Attachment",
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Fit,
                    )
                    // Declared after the image, so it draws on top within the Box, pinned to the
                    // top-end corner.
                    IconButton(onClick = action, modifier = Modifier.align(Alignment.TopEnd)) {
                        Icon(Icons.Filled.Close, contentDescription = "Close", tint = Color.White)
                    }
                }
            }
        }
    }
}

/*
 * Defines the print summary header as two composable lambdas: a Refresh icon, and a column with a
 * semibold titleLarge heading over a bodySmall subtitle. Every color is read from the current
 * MaterialTheme color scheme, so the header follows theme changes.
 */
package app.print.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** The print summary's refresh icon, tinted like the title text. */
val PrintScreenLambda: @Composable () -> Unit = {
    Icon(Icons.Filled.Refresh, "Refresh", tint = MaterialTheme.colorScheme.onBackground)
}

/** The print summary's title and subtitle. */
val PrintScreenLambda2: @Composable () -> Unit = {
    Column {
        Text(
            "Print Summary",
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge,
        )
        // onSurfaceVariant and bodySmall set the subtitle apart from the onBackground title above
        // it.
        Text(
            "Track your printing volume & savings",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

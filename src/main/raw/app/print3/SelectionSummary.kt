/*
 * Draws a bottom row, kept clear of the navigation bar, with the estimated sheet count and file
 * size on the left and a rounded action button filling the rest of the width.
 */
package app.print3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun SelectionSummary(readOnly: Boolean, colors: PrintColors, onClick: () -> Unit, sheetCount: Int, fileSize: Int) = Row(
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(14.dp),
    modifier = Modifier
        .navigationBarsPadding()
        .padding(horizontal = 16.dp, vertical = 12.dp)
) {
    Column {
        // Singular only for exactly one, so zero reads "0 sheets".
        val unit = if (sheetCount == 1) "sheet" else "sheets"
        Text("$sheetCount $unit · estimated", color = colors.secondaryText, style = MaterialTheme.typography.labelMedium)
        Text(formatSize(fileSize), color = colors.primaryText, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.headlineSmall)
    }
    // weight(1f) gives the button all the width the text column leaves. When readOnly is set the
    // Surface is disabled, so onClick can't fire, and SummaryActionContent gets the same flag.
    Surface(shape = RoundedCornerShape(14.dp), color = colors.accent, enabled = !readOnly, onClick = onClick, modifier = Modifier.weight(1f).height(54.dp)) {
        SummaryActionContent(readOnly)
    }
}

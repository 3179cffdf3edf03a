/*
 * Draws a small centered column with a bold number above a smaller unit label, both in the given
 * color. Calling the instance as a function emits the UI, and the number and the label are each
 * chosen from daysLeft and hoursLeft every time it runs.
 */
package app.print3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class DaysLeftLabel(
    val daysLeft: Long,
    val hoursLeft: Long,
    val color: Color
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Falls back to hours, and to at least 1, once less than a day remains.
            val text1 = if (daysLeft >= 1L) {
                daysLeft.toString()
            } else {
                (if (hoursLeft >= 1L) hoursLeft else 1L).toString()
            }
            val typography = MaterialTheme.typography
            Text(
                text = text1,
                color = color,
                fontWeight = FontWeight.Bold,
                style = typography.titleMedium
            )
            // The label depends only on daysLeft. 3 gives "days left", 1 gives "day left", and 0
            // or less gives "hours left". So daysLeft 0 with hoursLeft 0 shows 1 over "hours
            // left".
            val text2 = if (daysLeft > 1L) {
                "days left"
            } else {
                if (daysLeft == 1L) {
                    "day left"
                } else "hours left"
            }
            Text(
                text = text2,
                color = color,
                fontSize = 9.sp,
                style = typography.labelSmall
            )
        }
    }
}

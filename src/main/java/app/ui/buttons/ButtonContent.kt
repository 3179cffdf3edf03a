/*
 * Renders a text label in one of three styles, picked by kind, when called as a function with a
 * row scope.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Button label content; kind 0 is for Button, 1 for OutlinedButton, anything else for TextButton
class ButtonContent(
    val text: String,
    val kind: Int
)
{
    @Composable
    operator fun invoke(
        scope: RowScope
    )
    {
        // Kind 0 puts the text in a row with 10dp spacing and vertical centering, in bold at 16sp.
        // Kind 1 draws normal-weight text. Any other kind uses Text's default styling.
        if (kind == 0)
        {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
        }
        else if(kind == 1)
        {
            Text(text, fontWeight = FontWeight.Normal)
        }
        else
        {
            Text(text)
       }
    }

}

/*
 * Renders the label text of one of four action buttons, chosen by an integer kind. The companion
 * holds one shared instance for each kind, and any kind other than 0–2 shows the Change label.
 */
package app.print3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ActionButtons(private val kind: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        when (kind) {
            0 -> Text("Go Back")
            1 -> Text("Done", color = (w0.o0_2.a.current as w0.m0_2).q, fontWeight = A1.q_2.e)
            2 -> Text("Send again")
            else -> Text("Change", fontWeight = A1.q_2.e)
        }
    }
    companion object {
        val goBack = ActionButtons(0)
        val done = ActionButtons(1)
        val sendAgain = ActionButtons(2)
        val change = ActionButtons(3)
    }
}

/*
 * Draws a storage source card for documents and Drive: a circular icon, a title and a format line,
 * two chips, and a trailing circular icon. It is a function object that Compose calls. Every color
 * except the second chip's comes from the constructor.
 */
package app.print.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class StorageSourcesContent(
    private val iconColor: Color,
    private val titleColor: Color,
    private val subtitleColor: Color,
    private val accentColor: Color,
    private val isSelected: Boolean,
    private val dividerColor: Color,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        // The row spreads the icon, the text and the trailing icon 14dp apart across the full
        // width, inside 16dp of padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = M0.c_2.l,
        ) {
            // The leading and trailing circles share iconColor but differ in size: 48dp here and
            // 38dp at the end.
            Surface(
                modifier = Modifier.size(48.dp),
                shape = CircleShape,
                color = iconColor,
                content = PrintUiLambdas.documentsIconContent,
            )
            // Weight 1 lets the text column fill the space between the two circles.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = M0.c_2.n,
            ) {
                // The title and subtitle strings are fixed, so the card always names the same
                // source.
                Text(
                    text = "Documents & Drive",
                    color = titleColor,
                    fontSize = 16.sp,
                    fontWeight = A1.q_2.f,
                )
                Text(
                    text = "PDF, Word (DOCX) & Drive",
                    color = subtitleColor,
                    fontSize = 12.sp,
                )
                // The chip row sits 2dp below the subtitle, with 6dp between the chips.
                Row(
                    modifier = Modifier.padding(top = 2.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = M0.c_2.k,
                ) {
                    // The first chip uses accentColor as its fill and passes dividerColor into its
                    // content.
                    Surface(
                        shape = RoundedCornerShape(6.dp),
                        color = accentColor,
                        content = TintedChipContent(2, dividerColor),
                    )
                    // Only this chip reacts to isSelected, switching between two fixed colors.
                    Surface(
                        shape = RoundedCornerShape(6.dp),
                        color = Color(if (isSelected) 0xFF1E3A8A else 0xFFDBEAFE),
                        content = PrintUiLambdas.driveChipContent,
                    )
                }
            }
            Surface(
                modifier = Modifier.size(38.dp),
                shape = CircleShape,
                color = iconColor,
                content = PrintUiLambdas.trailingIconContent,
            )
        }
    }
}

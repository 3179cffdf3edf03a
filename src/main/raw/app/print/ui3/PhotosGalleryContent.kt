/*
 * Lays out the photo-upload option as one padded row: a 48dp circle on the left, a text column
 * that takes the leftover width, and a 38dp circle on the right. The text column holds a title, a
 * subtitle and two small rounded chips. Every color comes from the constructor, and the icons
 * inside the two circles come from UploadSheetContents. UploadDocumentContent builds this class
 * positionally, as the content of its photos card.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * iconTint fills both the leading and the trailing circle. firstIconTint and secondIconTint are
 * the chip backgrounds, and accentColor and dividerColor are passed into the chip contents.
 */
class PhotosGalleryContent(
    val iconTint: Color,
    val titleColor: Color,
    val subtitleColor: Color,
    val firstIconTint: Color,
    val secondIconTint: Color,
    val accentColor: Color,
    val dividerColor: Color,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The 16dp padding sits inside whatever Surface hosts this content, so it insets the row
        // from that surface's border.
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The leading circle draws UploadSheetContents.photosLeadingIcon on an iconTint
            // background.
            Surface(
                modifier = Modifier.size(48.dp),
                shape = CircleShape,
                color = iconTint,
                content = UploadSheetContents.photosLeadingIcon,
            )
            // weight(1f) gives the column whatever width the two fixed circles and gaps leave. For
            // example, in a 360dp-wide host: 360 - 32 padding - 48 - 38 - 2 × 14 gaps = 214dp.
            // This also pins the trailing circle to the right edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text("Photos & Gallery", color = titleColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                Text("JPG, PNG images from gallery", color = subtitleColor, fontSize = 12.sp)
                // The 2dp top padding adds to the column's 4dp spacing, so the chips sit 6dp below
                // the subtitle.
                Row(
                    modifier = Modifier.padding(top = 2.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // These chips have no size modifier, so each Surface wraps its ColoredContent.
                    // The two chips differ only in background color and in the arguments given to
                    // ColoredContent.
                    Surface(
                        shape = RoundedCornerShape(6.dp),
                        color = firstIconTint,
                        content = ColoredContent(3, accentColor),
                    )
                    Surface(
                        shape = RoundedCornerShape(6.dp),
                        color = secondIconTint,
                        content = ColoredContent(4, dividerColor),
                    )
                }
            }
            // The trailing circle is smaller than the leading one but uses the same iconTint
            // background.
            Surface(
                modifier = Modifier.size(38.dp),
                shape = CircleShape,
                color = iconTint,
                content = UploadSheetContents.photosTrailingIcon,
            )
        }
    }
}

/*
 * Builds the body of the upload-document sheet as a padded column with four parts: a header row, a
 * documents card, a photos card and a security footer. Three callbacks from the constructor become
 * click handlers: cloudIcon on the small header circle, uploadIcon on the documents card and
 * cameraIcon on the photos card. Most color parameters pass straight through, in order, to
 * DocumentsOptionContent and PhotosGalleryContent, so a color reaches the inner content under that
 * class's own parameter name. The header circle and the footer icon use fixed Color literals
 * instead of parameters.
 */
package app.print.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.printer.ui.getSecurityIcon

/**
 * Constructor order matters. Only the sequence in which fields are forwarded below decides where
 * each one ends up, not its name. For example, selectedBorderColor becomes
 * PhotosGalleryContent.iconTint, and documentCardColor, a Boolean, is DocumentsOptionContent's
 * fifth argument.
 */
class UploadDocumentContent(
    val uploadTextColor: Color,
    val uploadIcon: () -> Unit,
    val gridSize: Color,
    val uploadIconColor: Color,
    val cameraIcon: () -> Unit,
    val galleryIconColor: Color,
    val cloudIcon: () -> Unit,
    val subtitleColor: Color,
    val titleColor: Color,
    val iconColor: Color,
    val decorativeShapeColor: Color,
    val sectionIconColor: Color,
    val dragHandleColor: Color,
    val centerIndicatorColor: Color,
    val previewCardColor: Color,
    val documentCardColor: Boolean,
    val documentCardBorderColor: Color,
    val selectedBorderColor: Color,
    val selectedCardColor: Color,
    val fileIconTextColor: Color,
    val previewTextColor: Color,
    val overlayContainerColor: Color,
    val overlayShadowColor: Color,
    val overlayBorderColor: Color,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The 16dp spacing separates the header, the two cards and the footer, all inside a 20dp
        // inset.
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The header circle's background is a fixed literal, so changing the constructor
                // colors does not affect it.
                Surface(
                    modifier = Modifier.size(46.dp),
                    shape = CircleShape,
                    color = Color(4285343961L),
                    content = UploadSheetContents.uploadHeaderIcon,
                )
                // weight(1f) lets the title and subtitle take the width left between the 46dp and
                // 34dp circles.
                Column(modifier = Modifier.weight(1f)) {
                    Text("Upload Document", color = titleColor, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
                    Text("Select where to add your files from", color = iconColor, fontSize = 13.sp)
                }
                // The only clickable element in the header. Tapping it runs cloudIcon, and its
                // content is ColoredContent with argument 1 and decorativeShapeColor.
                Surface(
                    onClick = cloudIcon,
                    modifier = Modifier.size(34.dp),
                    shape = CircleShape,
                    color = subtitleColor,
                    content = ColoredContent(1, decorativeShapeColor),
                )
            }
            // A tap anywhere on this full-width card runs uploadIcon. The card's background is
            // gridSize and its 1.5dp border uses uploadTextColor. The six arguments to
            // DocumentsOptionContent must stay in this order.
            Surface(
                onClick = uploadIcon,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                color = gridSize,
                border = BorderStroke(1.5.dp, uploadTextColor),
                content = DocumentsOptionContent(
                    sectionIconColor,
                    dragHandleColor,
                    centerIndicatorColor,
                    previewCardColor,
                    documentCardColor,
                    documentCardBorderColor,
                ),
            )
            // Mirrors the documents card. A tap runs cameraIcon, the background is
            // galleryIconColor and the border uses uploadIconColor. The seven colors map in order
            // onto PhotosGalleryContent's iconTint through dividerColor.
            Surface(
                onClick = cameraIcon,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                color = galleryIconColor,
                border = BorderStroke(1.5.dp, uploadIconColor),
                content = PhotosGalleryContent(
                    selectedBorderColor,
                    selectedCardColor,
                    fileIconTextColor,
                    previewTextColor,
                    overlayContainerColor,
                    overlayShadowColor,
                    overlayBorderColor,
                ),
            )
            // The 2dp top padding adds to the column's 16dp spacing, so the footer sits 18dp below
            // the photos card.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 2.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With contentDescription null, accessibility services skip this icon, and the
                // sentence beside it carries the meaning. The tint is a fixed literal, not a
                // parameter.
                Icon(
                    getSecurityIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = Color(4279286145L),
                )
                // The fixed 6dp gap keeps the icon and sentence together as one centered group.
                Spacer(Modifier.width(6.dp))
                Text("Your files are secure and only used for printing.", color = iconColor, fontSize = 12.sp)
            }
        }
    }
}

/*
 * Provides button bodies as RowScope lambdas that match the content slot Material3 buttons take.
 * Each lambda calls one private composable with a fixed index, and that index picks the label and,
 * for some buttons, a leading icon and spacer. Indexes 0 to 17 each have their own branch, while
 * 18 and any other value fall through to the else branch.
 */
package app.issues

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.Report
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Each top-level val is created once, so the same lambda instance is reused on every
 * recomposition, and the inline comment names the branch it selects.
 */
val TryAgainButtonContent: @Composable RowScope.() -> Unit = { IssueButtonContent(/* index = */ 0) }
val NoReopenButtonContent: @Composable RowScope.() -> Unit = { IssueButtonContent(/* index = */ 1) }
val YesSolvedButtonContent: @Composable RowScope.() -> Unit = { IssueButtonContent(/* index = */ 2) }
val ReopenIssueButtonContent: @Composable RowScope.() -> Unit = { IssueButtonContent(/* index = */ 3) }
val CancelButtonContent: @Composable RowScope.() -> Unit = { IssueButtonContent(/* index = */ 4) }
val CopyButtonContent: @Composable RowScope.() -> Unit = { IssueButtonContent(/* index = */ 5) }
val BackToHomeButtonContent: @Composable RowScope.() -> Unit = { IssueButtonContent(/* index = */ 6) }
/**
 * This renders exactly like BackToHomeButtonContent, because indexes 6 and 7 emit the same text.
 */
val BackToHomeAltButtonContent: @Composable RowScope.() -> Unit = { IssueButtonContent(/* index = */ 7) }
val ViewIssueButtonContent: @Composable RowScope.() -> Unit = { IssueButtonContent(/* index = */ 8) }
val ReportButtonContent: @Composable RowScope.() -> Unit = { IssueButtonContent(/* index = */ 9) }
val ChangeJobButtonContent: @Composable RowScope.() -> Unit = { IssueButtonContent(/* index = */ 10) }
val NotNowButtonContent: @Composable RowScope.() -> Unit = { IssueButtonContent(/* index = */ 11) }
val TakePhotoButtonContent: @Composable RowScope.() -> Unit = { IssueButtonContent(/* index = */ 12) }
val GalleryButtonContent: @Composable RowScope.() -> Unit = { IssueButtonContent(/* index = */ 13) }
val OkButtonContent: @Composable RowScope.() -> Unit = { IssueButtonContent(/* index = */ 14) }
val RetryButtonContent: @Composable RowScope.() -> Unit = { IssueButtonContent(/* index = */ 15) }
/**
 * This renders exactly like NotNowButtonContent, because indexes 11 and 16 emit the same text.
 */
val NotNowAltButtonContent: @Composable RowScope.() -> Unit = { IssueButtonContent(/* index = */ 16) }
val OpenSettingsButtonContent: @Composable RowScope.() -> Unit = { IssueButtonContent(/* index = */ 17) }
/**
 * Index 18 has no branch of its own and is handled by else.
 */
val RemoveButtonContent: @Composable RowScope.() -> Unit = { IssueButtonContent(/* index = */ 18) }

@Composable
private fun IssueButtonContent(index: Int) {
    // Everything here is emitted into the caller's RowScope, so the icon, spacer and text lay out
    // left to right in that order.
    when (index) {
        0 -> {
            Text(text = "Try again")
        }
        1 -> {
            Text(text = "No, Reopen")
        }
        2 -> {
            Text(text = "Yes, Solved")
        }
        3 -> {
            Text(text = "Reopen Issue")
        }
        4 -> {
            Text(text = "Cancel")
        }
        5 -> {
            // The icon has no content description because the Text next to it carries the label.
            Icon(
                Icons.Filled.ContentCopy,
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            // A 6 dp gap separates the 16 dp icon from the label.
            Spacer(Modifier.width(6.dp))
            Text(text = "Copy")
        }
        6 -> {
            Text(text = "Back to Home")
        }
        7 -> {
            Text(text = "Back to Home")
        }
        8 -> {
            // SemiBold sets this label apart from the plain-weight ones.
            Text(
                text = "View Issue",
                fontWeight = FontWeight.SemiBold
            )
        }
        9 -> {
            // Report uses a slightly smaller icon (15 dp) and gap (5 dp) than the copy button (16
            // dp, 6 dp).
            Icon(
                Icons.Filled.Report,
                contentDescription = null,
                modifier = Modifier.size(15.dp)
            )
            Spacer(Modifier.width(5.dp))
            Text(
                text = "Report",
                fontWeight = FontWeight.SemiBold
            )
        }
        10 -> {
            Text(text = "Change Job")
        }
        11 -> {
            Text(text = "Not now")
        }
        12 -> {
            // Both photo buttons use a larger 18 dp icon with the same 6 dp gap.
            Icon(
                Icons.Filled.PhotoCamera,
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            Spacer(Modifier.width(6.dp))
            Text(text = "Take Photo")
        }
        13 -> {
            Icon(
                Icons.Filled.PhotoLibrary,
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            Spacer(Modifier.width(6.dp))
            Text(text = "Gallery")
        }
        14 -> {
            Text(text = "OK")
        }
        15 -> {
            Text(text = "Retry")
        }
        16 -> {
            Text(text = "Not now")
        }
        17 -> {
            Text(text = "Open Settings")
        }
        else -> {
            // This is reached for index 18 and for any index outside 0..17, including negative
            // ones.
            Text(text = "Remove")
        }
    }
}

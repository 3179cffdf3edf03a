/*
 * Provides fifteen fixed pieces of account-screen UI as objects that can be passed wherever a
 * no-argument composable is expected: dialog titles and messages, icons, a support header, a
 * privacy banner and an about column. Each instance stores only caseIndex, and invoke branches on
 * it every time it is composed. The companion fields are built once when the class loads and are
 * shared, and the support header passes HeadsetIcon as its avatar content. Colours and text styles
 * are read from MaterialTheme and ThemeLocals during composition, so a theme change redraws every
 * piece with the new values.
 */
package account.ui

import com.zaltevik.print.BuildConfig
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.HeadsetMic
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ThemeLocals

/**
 * Holds every account-screen composable body in one class. caseIndex picks the body, and any index
 * outside 0 to 14 falls to the app name and version column.
 */
class AccountScreens(val caseIndex: Int) : @Composable () -> Unit {
    /**
     * Takes no arguments and returns nothing, so what it draws depends only on caseIndex and on
     * the theme values in scope where it is composed.
     */
    @Composable
    override operator fun invoke() {
        // caseIndex never changes after construction, so each instance always takes the same
        // branch; indices 7 and 8 are the only pair that draw identical content.
        when (caseIndex) {
            // Titles and messages that pass no style, such as this one, take the text style
            // provided by whatever layout composes them.
            0 -> Text("Delete your account?")
            // The tint is read from the colour scheme during composition, so it follows theme
            // changes.
            1 -> Icon(
                Icons.Filled.PhotoCamera,
                contentDescription = "Change photo",
                modifier = Modifier.padding(6.dp),
                tint = MaterialTheme.colorScheme.onPrimary,
            )
            // This is one string joined with +, and the \n\n inside it puts a blank line between
            // the warning and the note about downloaded documents.
            2 -> Text(
                "This permanently deletes your account, your print history, your saved printers " +
                    "and any balance left on it. It cannot be undone.\n\n" +
                    "Documents already downloaded to this phone stay where they are."
            )
            // SemiBold is applied over titleLarge, so this weight wins even if the theme's
            // titleLarge sets another.
            3 -> Text("Profile", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
            // A null contentDescription makes the arrow decorative to accessibility services; its
            // tint is the scheme's error colour, read at composition.
            4 -> Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = MaterialTheme.colorScheme.error)
            5 -> Text("Your session, cached account details, print history, and local documents will be securely cleared from this phone.")
            6 -> Text("Log out?")
            7 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            // Draws exactly what index 7 draws; only the companion field that leads here,
            // SecondaryBackIcon, differs.
            8 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            9 -> Text("Rename printer")
            // Support header: an avatar tile that holds the index 12 headset icon, followed by a
            // heading and a body line.
            10 -> {
                // Row with 14 between children. The same value also shapes the avatar below.
                Row(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The avatar is 44 in the brand accent colour; its content is the headset icon.
                    Surface(
                        modifier = Modifier.size(44.dp),
                        shape = RoundedCornerShape(14.dp),
                        color = ThemeLocals.LocalBrandColors.current.primary.content,
                        content = HeadsetIcon,
                    )
                    // Weight 1 with fill makes the text column take all the row width left after
                    // the avatar. Long text then wraps instead of pushing the avatar out.
                    Column(modifier = Modifier.weight(1f)) {
                        // Only the body line sets a colour, onSurfaceVariant; the heading keeps
                        // the default content colour.
                        Text("We're here to help", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                        Text(
                            "Inkwell assistant answers instantly. A person replies within 24 hours on working days.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
            11 -> {
                // Same row layout as the support header, but with 12 of spacing. Its column gets
                // no weight, so it keeps its natural width.
                Row(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Icon tint comes from the success status colour rather than the colour scheme.
                    Icon(
                        Icons.Filled.VerifiedUser,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = ThemeLocals.LocalStatusColors.current.success,
                    )
                    Column {
                        // The heading uses titleSmall, while the support header's heading uses
                        // titleMedium; both are SemiBold.
                        Text("Your privacy & trust matter", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
                        Text(
                            "Your information is safe with us. We never share your data with anyone.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
            // The tint is fixed white rather than themed, and this icon is the content of the
            // support header's coloured avatar; 10 of padding on each side of the default 24 icon
            // size fills that 44 avatar exactly, as 10 + 24 + 10 = 44.
            12 -> Icon(Icons.Filled.HeadsetMic, contentDescription = null, modifier = Modifier.padding(10.dp), tint = Color.White)
            13 -> Text("Every file you have uploaded to this phone is removed. This cannot be undone.")
            14 -> Text("Delete all documents?")
            else -> {
                val colors = MaterialTheme.colorScheme
                // fillMaxWidth comes before padding, so the column spans the parent's full width
                // and its text sits 20 in from each edge; a gap of 6 separates the three lines.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // Full-opacity ExtraBold title; the two lines below use 0.8 and 0.7 alpha of
                    // the same colour, so each line is fainter than the one above it.
                    Text(
                        "Inkwell",
                        color = colors.onPrimaryContainer,
                        fontWeight = FontWeight.ExtraBold,
                        style = MaterialTheme.typography.headlineSmall,
                    )
                    // Tagline and version take their colours from the title's colour, so all three
                    // track the same scheme entry.
                    Text(
                        "Self-service printing, from your phone.",
                        color = colors.onPrimaryContainer.copy(alpha = 0.8f),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // Name and code are read from BuildConfig, so this line always matches the
                    // build that is running.
                    Text(
                        "Version ${BuildConfig.VERSION_NAME} (build ${BuildConfig.VERSION_CODE})",
                        color = colors.onPrimaryContainer.copy(alpha = 0.7f),
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }
    }

    /**
     * One shared instance per index from 0 to 14; none of them reaches the else branch, which
     * needs an instance built with another index.
     */
    companion object {
        @JvmField val DeleteAccountTitle = AccountScreens(0)
        @JvmField val ChangePhotoIcon = AccountScreens(1)
        @JvmField val DeleteAccountMessage = AccountScreens(2)
        @JvmField val ProfileTitle = AccountScreens(3)
        @JvmField val TrailingIcon = AccountScreens(4)
        @JvmField val LogOutMessage = AccountScreens(5)
        @JvmField val LogOutTitle = AccountScreens(6)
        @JvmField val BackIcon = AccountScreens(7)
        @JvmField val SecondaryBackIcon = AccountScreens(8)
        @JvmField val RenamePrinterTitle = AccountScreens(9)
        @JvmField val SupportHeader = AccountScreens(10)
        @JvmField val PrivacyBanner = AccountScreens(11)
        @JvmField val HeadsetIcon = AccountScreens(12)
        @JvmField val DeleteDocumentsMessage = AccountScreens(13)
        @JvmField val DeleteDocumentsTitle = AccountScreens(14)
    }
}

/*
 * Renders one of seven fixed pieces of the assistant chat screen, chosen by the integer given to
 * the constructor. Each companion field holds one preset instance, so a caller writes, for
 * example, topBarTitle() inside its own composable. Because invoke is composable, that call must
 * run inside a composition. The welcome layout nests the mode 0 instance inside a circular
 * Surface, so changing mode 0 also changes that badge. AssistantAvatar is shared by the header and
 * welcome layouts at two different sizes.
 */
package app.assistant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material.icons.filled.SmartToy
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Composable content pieces of the assistant chat screen; [mode] selects which one is emitted.
 */
class AssistantChatContent(@JvmField val mode: Int) {

    @Composable
    operator fun invoke() {
        // Any value outside 0 to 5 falls through to else, so the welcome layout is emitted for 6
        // and also for a negative or larger value. A new mode needs its own branch placed before
        // else.
        when (mode) {
            // Mode 0 is a compact label row in the primary colour, with a 12 dp icon sized to sit
            // level with the labelSmall text.
            0 -> Row(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has no content description, so only the text beside it is announced.
                Icon(Icons.Filled.SmartToy, contentDescription = null, modifier = Modifier.size(12.dp), tint = MaterialTheme.colorScheme.primary)
                Text(
                    "Quillsby assistant",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // Mode 1 places the avatar beside two stacked lines.
            1 -> Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                // The 36 dp circle holds an 18 dp robot, because AssistantAvatar halves the size
                // for the icon.
                AssistantAvatar(36)
                Column {
                    // maxLines = 1 keeps the name on a single line however narrow the space is.
                    Text("Quill assistant", fontWeight = FontWeight.SemiBold, maxLines = 1, style = MaterialTheme.typography.titleMedium)
                    Text(
                        "Automated \u00b7 replies instantly",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            // Mode 2 is the bare icon with no click handling, so any action belongs to whatever
            // wraps it. Its description is the only accessible label.
            2 -> Icon(Icons.Filled.DeleteOutline, contentDescription = "Clear chat", tint = MaterialTheme.colorScheme.onSurfaceVariant)
            // Top alignment keeps the 36 dp disc level with the heading when the body text wraps
            // onto several lines.
            3 -> Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.Top) {
                // The disc uses the surface colour, and the icon inside uses primary, so the icon
                // stands out against its circle.
                Box(
                    modifier = Modifier.size(36.dp).background(MaterialTheme.colorScheme.surface, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Filled.SupportAgent, contentDescription = null, modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.primary)
                }
                Spacer(Modifier.width(12.dp))
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text("Need a person?", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
                    Text(
                        "I answer from Quillsby's help pages and can't see your orders. For a specific print, raise it under My Issues or email support@quillsby.example.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // Mode 4 is a single-line hint; text longer than the field is cut off rather than
            // wrapped.
            4 -> Text(
                "Ask about printing, payments or refunds\u2026",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
            // No tint is passed, so the icon takes the current content colour from its
            // surroundings.
            5 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            else -> Column(modifier = Modifier.padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // At 64 the avatar is a 64 dp circle holding a 32 dp icon.
                AssistantAvatar(64)
                Spacer(Modifier.height(12.dp))
                Text("Quill assistant", fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.height(6.dp))
                // The badge is the mode 0 row itself, so its 10 by 4 dp padding gives the pill its
                // inner spacing.
                Surface(shape = CircleShape, color = MaterialTheme.colorScheme.surface) { topBarTitle() }
                Spacer(Modifier.height(12.dp))
                // The blank line from the two newlines splits the greeting into two centred
                // paragraphs.
                Text(
                    "Hi, I'm Quill assistant \u2014 Quillsby's assistant. \ud83e\udd16\n\nI can explain printing, your balance, refunds, rewards and your account. Ask me anything, or pick one of these to start.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }

    /**
     * Each constant fixes one mode from 0 to 6. welcomeContent relies on 6 reaching the else
     * branch.
     */
    companion object {
        @JvmField
        val topBarTitle = AssistantChatContent(0)

        @JvmField
        val headerTitle = AssistantChatContent(1)

        @JvmField
        val clearChatIcon = AssistantChatContent(2)

        @JvmField
        val humanSupportNotice = AssistantChatContent(3)

        @JvmField
        val inputPlaceholder = AssistantChatContent(4)

        @JvmField
        val backIcon = AssistantChatContent(5)

        @JvmField
        val welcomeContent = AssistantChatContent(6)
    }
}

/** The assistant's round avatar, a robot on the primary colour. */
@Composable
internal fun AssistantAvatar(size: Int) {
    // Draws a filled circle in the primary colour at size dp with the icon centred on it. Integer
    // division means an odd size such as 37 gives an 18 dp icon.
    Box(
        modifier = Modifier.size(size.dp).background(MaterialTheme.colorScheme.primary, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(Icons.Filled.SmartToy, contentDescription = null, modifier = Modifier.size((size / 2).dp), tint = MaterialTheme.colorScheme.onPrimary)
    }
}

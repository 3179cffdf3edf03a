/*
 * Signs in and goes from Profile to Help & Support, then checks the channel rows. It taps the
 * e-mail row and reads the intent that Robolectric recorded. Last, it opens the assistant, sends a
 * question and waits for the answer.
 */
package app.support

import android.content.Intent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.zaltevik.print.AppTest
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Test

/** Contact support from the profile shows its channels; the assistant answers a typed question. */
class SupportTest : AppTest() {
    @Test
    fun supportShowsChannelsAndAssistantAnswers() {
        signIn("asha@example.com")
        waitForText("Got it")
        compose.onNodeWithText("Got it").performClick()
        compose.onNodeWithText("Profile").performClick()
        waitForText("Saved printers")
        // performScrollToNode scrolls the scrollable node until a matching child is shown; onNode
        // fails if more than one node can scroll.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Help & support"))
        compose.onNodeWithText("Help & support").performClick()
        // Text matching is case-sensitive, so the capital S tells the opened screen's title apart
        // from the profile row just tapped.
        waitForText("Help & Support")
        listOf("Quill assistant", "Report an Issue", "My Issues", "Email support", "support@company.example").forEach {
            compose.onNodeWithText(it).assertExists()
        }
        // The e-mail channel hands a mailto: to the mail app.
        compose.onNodeWithText("Email support").performClick()
        // Robolectric records activities started through the application instead of starting them.
        // nextStartedActivity takes one recorded intent off that list and gives null if there is
        // none.
        val mail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@company.example", mail.dataString)

        compose.onNodeWithText("Quill assistant").performClick()
        // The text field can appear after the click returns, so the wait polls until an editable
        // node exists.
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("My print failed, what now?")
        compose.onNodeWithContentDescription("Send").performClick()
        waitForText("A print that fails is refunded")
    }
}

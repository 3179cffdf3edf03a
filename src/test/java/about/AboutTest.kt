/*
 * Signs in, opens the Profile tab and scrolls its list to the About row, then checks the version
 * line built from the BuildConfig name and code. It then taps Privacy Policy and inspects the
 * intent that the tap starts.
 */
package about

import android.content.Intent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import com.zaltevik.print.AppTest
import com.zaltevik.print.BuildConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The about screen shows the build's version, and its privacy policy link opens the website. */
class AboutTest : AppTest() {
    @Test
    fun aboutShowsVersionAndOpensPolicy() {
        signIn("ada@example.com")
        compose.onNodeWithText("Profile").performClick()
        waitForText("Total prints")
        // The About row can sit below the visible part of the list, so the list scrolls to it
        // before the click.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("About"))
        compose.onNodeWithText("About").performClick()
        waitForText("Version ${BuildConfig.VERSION_NAME} (build ${BuildConfig.VERSION_CODE})")

        compose.onNodeWithText("Privacy Policy").performScrollTo().performClick()
        // Robolectric records started activities instead of running them; the policy link must
        // leave as a VIEW intent carrying the site address.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://company.example", opened.dataString)
    }
}

package app.logs

import android.content.Intent
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.print.ui3.DevicePrints
import com.zaltevik.print.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J38: from a failed print, "Report a problem" opens the log, which lists what was logged; export shares its text. */
class DiagnosticsLogTest : AppTest() {
    @Test
    fun logListsEntriesAndExportSharesThem() {
        DevicePrints("kai@example.com").report("dj-9", "Poster.pdf", "FAILED", pages = 2, costPaise = 0, failure = "The printer ran out of paper")
        signIn("kai@example.com")
        waitForText("1 print needs your attention")
        compose.onNodeWithText("1 print needs your attention").performScrollTo().performClick()
        waitForText("Poster.pdf")
        compose.onNodeWithText("Poster.pdf").performClick()
        Thread.sleep(2000) // without this pause the progress screen was not shown within waitForText's time
        waitForText("Report a problem")
        compose.onNodeWithText("Report a problem").performScrollTo().performClick()
        waitForText("fetch print history")

        generateSequence { shadowOf(activity).nextStartedActivity }.count() // the sign-in request, already answered
        compose.onNodeWithContentDescription("Export the log").performClick()
        var chooser: Intent? = null
        compose.waitUntil(15_000) { chooser = shadowOf(activity).nextStartedActivity; chooser != null }
        val shared = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, "fetch print history" in shared)
    }
}

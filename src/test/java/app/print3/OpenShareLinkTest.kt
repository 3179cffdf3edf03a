package app.print3

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import app.printing.OtherAppFiles
import app.printing.expectText
import app.printing.screenTexts
import com.zaltevik.print.AppTest
import com.zaltevik.print.MainActivity
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.pdf.ShadowPdfDocument
import stubs.pdf.ShadowPdfRenderer
import stubs.pdf.ShadowPdfRendererPage

/** J34: a share link opened from the web address shows the shared document, its sender and settings. */
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class OpenShareLinkTest : AppTest() {
    @Test
    fun deepLinkOpensTheSharedPrint() {
        signIn("demo@example.com")
        OtherAppFiles.install()
        val file = OtherAppFiles.pdf("Flyer.pdf", 1)
        compose.onNodeWithText("Share files to print").performScrollTo().performClick()
        compose.onNodeWithText("Documents & Drive").performClick()
        compose.waitForIdle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(file))
        expectText("1 page(s)")
        compose.onAllNodesWithText("Share print")[0].performScrollTo().performClick()
        expectText("https://sharelink.example/s/")
        val link = screenTexts().first { it.startsWith("https://sharelink.example/s/") }

        // The link is opened from a message: the system starts the app with it.
        scenario.close()
        scenario = ActivityScenario.launch(
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(RuntimeEnvironment.getApplication().packageName)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java),
        )
        expectText("Flyer.pdf")
        expectText("From Demo User")
        expectText("Connect a printer to print this share.")
    }
}

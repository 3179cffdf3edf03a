package app.logs

import android.content.Intent
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.logexport.LogCategory
import app.logexport.Logger2
import app.printer.outOfPaperPrinter
import app.printer.payForOnePage
import app.printing.expectText
import com.zaltevik.print.AppTest
import com.zaltevik.print.DaggerZaltevikApplication_HiltComponents_SingletonC
import com.zaltevik.print.ZaltevikApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.pdf.ShadowPdfDocument
import stubs.pdf.ShadowPdfRenderer
import stubs.pdf.ShadowPdfRendererPage

/**
 * A print the printer refuses fails; its "Report a problem" opens the log, which lists the logged failure
 * under the JOB filter, and the export shares the filtered log's text with it, and with an entry logged just before.
 */
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class DiagnosticsLogTest : AppTest() {
    @Test
    fun failedPrintIsLoggedAndExported() {
        val printer = outOfPaperPrinter()
        try {
            payForOnePage(printer, "Poster.pdf")
            // The failure can take a long time to reach the UI, so the wait runs up to 120,000 ms,
            // two minutes.
            expectText("Report a problem", 120_000)
            compose.onNodeWithText("Report a problem").performScrollTo().performClick()
            waitForText("Search")
            compose.onNodeWithText("JOB").performScrollTo().performClick()
            expectText("print job failed")
            // nextStartedActivity hands out one started intent per call and null once none are
            // left. count() forces the lazy sequence to drain the earlier intents, so the wait
            // below sees only the export's intent.
            generateSequence { shadowOf(activity).nextStartedActivity }.count() // started before: sign-in, the file pick
            val app = RuntimeEnvironment.getApplication() as ZaltevikApplication
            // The logger is reached through the Hilt singleton component, so the entry goes into
            // the same log that the screen exports.
            val logger = (app.generatedComponent() as DaggerZaltevikApplication_HiltComponents_SingletonC.SingletonCImpl)
                .defaultDiagnosticsLoggerProvider.get() as Logger2
            logger.logInfo(LogCategory.JOB, "print job looked at", null, null)
            compose.onNodeWithContentDescription("Export the log").performClick()
            var chooser: Intent? = null
            // Each poll takes at most one started intent, so this keeps asking for up to 15
            // seconds until the export starts one.
            compose.waitUntil(15_000) { chooser = shadowOf(activity).nextStartedActivity; chooser != null }
            // The started intent is a chooser that wraps the real send intent under EXTRA_INTENT,
            // and the log text is carried as EXTRA_TEXT on that inner intent.
            val shared = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue(shared, "print job failed" in shared && "print job looked at" in shared && "categories=JOB" in shared)
        } finally {
            printer.stop()
        }
    }
}

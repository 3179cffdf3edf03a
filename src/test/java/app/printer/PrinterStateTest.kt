package app.printer

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.printing.OtherAppFiles
import app.printing.expectText
import com.zaltevik.print.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ipp.IppPrinterStub
import stubs.pdf.ShadowPdfDocument
import stubs.pdf.ShadowPdfRenderer
import stubs.pdf.ShadowPdfRendererPage

/**
 * J11: connecting to the printer reads its state and paper; a stopped printer that is out of paper and refuses
 * jobs is not sent the print, and the progress screen says why.
 */
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class PrinterStateTest : AppTest() {
    @Test
    fun printerOutOfPaperIsNotReady() {
        val printer = IppPrinterStub.start()
        printer.state = 5
        printer.stateReasons = "media-empty-error"
        printer.acceptingJobs = false
        try {
            signIn("demo@example.com")
            online()
            choosePrinter("""{"id":"prn-1","name":"Library Laser","ip":"127.0.0.1","port":${printer.port}}""")

            OtherAppFiles.install()
            val pdf = OtherAppFiles.pdf("Notes.pdf", 1)
            compose.onNodeWithText("New print").performClick()
            compose.onNodeWithText("Documents & Drive").performClick()
            compose.waitForIdle()
            val picker = shadowOf(activity).nextStartedActivityForResult
            val picked = Intent().apply { clipData = ClipData.newRawUri(null, pdf); addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) }
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked)
            expectText("Library Laser")
            expectText("Pay ₹")
            compose.onNodeWithText("Pay ₹", substring = true).performScrollTo().performClick()

            expectText("Out of paper", 90_000)
            assertTrue(printer.jobs.isEmpty())
        } finally {
            printer.stop()
        }
    }
}

package app.printer

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.printing.OtherAppFiles
import app.printing.expectText
import app.printing.pickFromHome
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
            connectPrinter(printer)

            OtherAppFiles.install()
            val pdf = OtherAppFiles.pdf("Notes.pdf", 1)
            pickFromHome(pdf)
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

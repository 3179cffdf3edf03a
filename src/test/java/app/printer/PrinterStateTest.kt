package app.printer

import app.printing.expectText
import com.zaltevik.print.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import stubs.pdf.ShadowPdfDocument
import stubs.pdf.ShadowPdfRenderer
import stubs.pdf.ShadowPdfRendererPage

/**
 * Connecting to the printer reads its state and paper; a stopped printer that is out of paper and refuses
 * jobs is not sent the print, and the progress screen says why.
 */
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class PrinterStateTest : AppTest() {
    @Test
    fun printerOutOfPaperIsNotReady() {
        val printer = outOfPaperPrinter()
        try {
            payForOnePage(printer, "Notes.pdf")

            expectText("Out of paper", 90_000)
            assertTrue(printer.jobs.isEmpty())
        } finally {
            printer.stop()
        }
    }
}

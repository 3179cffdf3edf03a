package app.print3

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.print2.BackendUser
import app.print2.str
import app.printing.expectText
import app.printing.screenTexts
import com.zaltevik.print.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import stubs.ipp.IppPrinterStub
import stubs.pdf.ShadowPdfDocument
import stubs.pdf.ShadowPdfRenderer
import stubs.pdf.ShadowPdfRendererPage

/**
 * J24: a print the printer is still working on is cancelled from the progress screen: the printer cancels its
 * job (IPP Cancel-Job), the screen shows it cancelled, and the backend records the cancel and refunds the points.
 */
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class PrintProgressTest : AppTest() {
    @Test
    fun cancellingAPrintStopsItOnThePrinterAndTheBackend() {
        val printer = IppPrinterStub.start().apply { holdJobs = true }
        try {
            signIn("demo@example.com")
            openPrintScreen(printer, 15)
            compose.onNodeWithText("Pay ₹", substring = true).performScrollTo().performClick()
            // The printer holds the document it received; the screen offers to cancel.
            compose.waitUntil(90_000) { compose.onAllNodesWithText("Cancel print").fetchSemanticsNodes().isNotEmpty() && printer.jobs.isNotEmpty() }

            compose.onNodeWithText("Cancel print").performClick()
            compose.onAllNodes(hasText("Cancel print") and hasClickAction()).onLast().performClick()
            expectText("Cancelled", 30_000)
            assertEquals(IppPrinterStub.CANCELED, printer.jobs.values.single().state)
            val user = BackendUser(backend, "demo@example.com")
            assertEquals("CANCELLED", user.call("GET", "api/print-jobs/${serverJobId()}/queue-status")["status"].str())
            // What the print cost is refunded: the balance is the seeded ₹50 again.
            assertEquals(5000, user.call("GET", "api/points")["balancePaise"].str().toInt())
        } catch (e: Throwable) {
            println("SCREEN: " + screenTexts())
            throw e
        } finally {
            printer.stop()
        }
    }
}

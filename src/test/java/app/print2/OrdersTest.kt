package app.print2

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import app.error.ApiSuccess
import app.models.Printer
import app.printing.OtherAppFiles
import app.printing.PrinterRepository
import app.printing.expectText
import app.printing.pickFromHome
import app.printer.connectPrinter
import com.zaltevik.print.AppTest
import com.zaltevik.print.DaggerZaltevikApplication_HiltComponents_SingletonC
import com.zaltevik.print.ZaltevikApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.ipp.IppPrinterStub
import stubs.pdf.ShadowPdfDocument
import stubs.pdf.ShadowPdfRenderer
import stubs.pdf.ShadowPdfRendererPage

/**
 * A print finished here and an older one restored from the backend's history list newest first in Orders;
 * search narrows them; the detail shows pages and cost; print again queues a new job that reaches the printer.
 */
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class OrdersTest : AppTest() {
    @Test
    fun ordersListSearchDetailAndPrintAgain() {
        val printer = IppPrinterStub.start()
        try {
            // The seeded job, 3 pages for 600 paise, is PUT before sign-in so that the app
            // restores it from the backend's history.
            BackendUser(backend, "demo@example.com").call("PUT", "api/app/jobs/job-77aa11", """{"id":"job-77aa11","documentName":"lecture-notes.pdf",
                "printerName":"Library Laser","status":"COMPLETED","copies":1,"totalPages":3,"pagesCompleted":3,"costPaise":600,
                "createdAt":"2026-12-01T10:00:00Z","updatedAt":"2026-12-01T10:05:00Z"}""")
            signIn("demo@example.com")
            // This local print becomes the second, newer order.
            printHere("Notes.pdf", 3, printer)
            compose.onNodeWithText("Done").performClick()
            compose.onNodeWithText("My Orders").performScrollTo().performClick()
            expectText("2 Print Orders")

            // The first scrollable node is the orders list. Scrolling to the older order makes
            // sure it is composed before its bounds are read.
            val list = compose.onAllNodes(hasScrollAction())[0]
            list.performScrollToNode(hasText("lecture-notes.pdf"))
            // A smaller top in root coordinates sits higher on screen, so Notes.pdf above
            // lecture-notes.pdf means newest first.
            val top = { name: String -> compose.onNodeWithText(name).fetchSemanticsNode().boundsInRoot.top }
            assertTrue("newest first", top("Notes.pdf") < top("lecture-notes.pdf"))

            list.performScrollToIndex(0)
            compose.onNodeWithContentDescription("Search Orders").performClick()
            compose.onNodeWithText("Search orders").performTextInput("lecture")
            list.performScrollToNode(hasText("lecture-notes.pdf"))
            expectText("1 Print Orders")
            // Notes.pdf must have no node at all, not merely be scrolled out of view, which shows
            // that search removed it.
            assertTrue(compose.onAllNodes(hasText("Notes.pdf")).fetchSemanticsNodes().isEmpty())
            list.performScrollToIndex(0)
            compose.onNodeWithContentDescription("Close Search").performClick()
            // Closing search brings both orders back, and Notes.pdf is scrolled into view before
            // it is clicked.
            list.performScrollToNode(hasText("Notes.pdf"))

            compose.onNodeWithText("Notes.pdf").performClick()
            expectText("#KP-")
            // The detail is a scrollable of its own, so each expected line is scrolled to before
            // Print Again is clicked.
            val detail = compose.onAllNodes(hasScrollToNodeAction())[0]
            detail.performScrollToNode(hasText("3 Pages · Black & White"))
            detail.performScrollToNode(hasText("₹6"))
            detail.performScrollToNode(hasText("Print Again"))
            compose.onNodeWithText("Print Again").performClick()
            expectText("Print completed!", 90_000)
            // Two jobs reached the printer: the first print and the reprint.
            assertEquals(2, printer.jobs.size)
        } finally {
            printer.stop()
        }
    }

    /** Prints a [pages]-page PDF at the printer stand-in, paid with points, as PrintFlowTest does. */
    private fun printHere(name: String, pages: Int, printer: IppPrinterStub) {
        // Connects the printer, installs the other app's files, picks the PDF from home and waits
        // for its page count. It then pays with the button whose text starts with Pay ₹.
        connectPrinter(printer)
        OtherAppFiles.install()
        pickFromHome(OtherAppFiles.pdf(name, pages))
        expectText("$pages pages")
        compose.onNodeWithText("Pay ₹", substring = true).performScrollTo().performClick()
        expectText("Print completed!", 90_000)
    }
}

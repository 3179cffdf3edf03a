package app.print3

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.room.Room
import app.models.NetworkSecurity
import app.models.PrintOptions
import app.models.PrinterTarget
import app.print.JobStatus
import app.print.PrintFailure
import app.print.PrintFailureKind
import app.print.PrintJob
import app.print.jobs.PrintJobQueue
import app.print.jobs.toPrintJob
import app.print2.BackendUser
import app.print2.str
import app.printing.expectText
import app.printing.screenTexts
import com.zaltevik.print.AppTest
import com.zaltevik.print.DaggerZaltevikApplication_HiltComponents_SingletonC
import com.zaltevik.print.ZaltevikApplication
import com.zaltevik.printengine.queue.PrintQueueDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.ipp.IppPrinterStub
import stubs.pdf.ShadowPdfDocument
import stubs.pdf.ShadowPdfRenderer
import stubs.pdf.ShadowPdfRendererPage

/**
 * A print the printer is still working on is cancelled from the progress screen: the printer cancels its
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

    /**
     * The queue's rules under cancel and retry: a cancel the engine doesn't settle is forced to CANCELLED after
     * 25 s; a failed job is retried, as its next attempt, only when its failure allows it.
     */
    @Test
    fun unsettledCancelIsForcedAndOnlyRetryableFailuresRetry() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as ZaltevikApplication
        val real = (app.generatedComponent() as DaggerZaltevikApplication_HiltComponents_SingletonC.SingletonCImpl)
            .printQueueProvider.get() as PrintJobQueue
        // The app's queue and engine on a test clock, with a database of their own (the app's startup sweep
        // settles the app's).
        val clock = TestCoroutineScheduler()
        val dispatcher = StandardTestDispatcher(clock)
        val scope = CoroutineScope(dispatcher)
        val db = Room.inMemoryDatabaseBuilder(app, PrintQueueDatabase::class.java).build()
        val queue = PrintJobQueue(db.printJobDao(), real.engine, real.printHistoryRepository, real.pointsRepository,
            real.printerRepository, real.logger, scope, dispatcher)
        suspend fun job(id: String) = queue.dao.getById(id)!!.toPrintJob()
        fun job(id: String, state: JobStatus, failure: PrintFailure? = null) = PrintJob(id, null, null, "doc-1", "Notes.pdf",
            "/missing.pdf", PrinterTarget("prn-1", "Library Laser", "127.0.0.1", 631, null, null, NetworkSecurity.OPEN,
            listOf("application/pdf")), PrintOptions(), state, 0, 0, totalPages = 1, costPaise = 200, attempt = 1, failure = failure)

        // Runs what is due on the test clock, letting the database calls it makes finish.
        fun settle() = repeat(25) { clock.runCurrent(); Thread.sleep(20) }

        queue.saveJob(job("stuck", JobStatus.CANCELLING))
        queue.cancelActiveJob("stuck")
        clock.advanceTimeBy(24_000)
        settle()
        assertEquals(JobStatus.CANCELLING, job("stuck").state)
        clock.advanceTimeBy(1_001)
        settle()
        assertEquals(JobStatus.CANCELLED, job("stuck").state)

        queue.saveJob(job("unreachable", JobStatus.FAILED, PrintFailure(PrintFailureKind.PRINTER_UNREACHABLE, "Couldn't reach the printer")))
        queue.saveJob(job("damaged", JobStatus.FAILED, PrintFailure(PrintFailureKind.FILE_MISSING, "The document is damaged", retryable = false)))
        assertTrue(queue.retry("unreachable"))
        scope.cancel() // the worker the retry started is not run here
        assertEquals(JobStatus.QUEUED, job("unreachable").state)
        assertEquals(2, job("unreachable").attempt)
        assertFalse(queue.retry("damaged"))
        assertEquals(JobStatus.FAILED, job("damaged").state)
        db.close()
    }
}

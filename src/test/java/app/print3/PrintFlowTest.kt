package app.print3

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.unit.dp
import app.print2.BackendUser
import app.print2.str
import app.printing.OtherAppFiles
import app.printing.PrinterRepository
import app.print.jobs.PrintJobQueue
import app.printing.expectText
import app.printing.pickFromHome
import app.printer.connectPrinter
import app.printing.screenTexts
import app.error.ApiSuccess
import app.models.Printer
import com.zaltevik.print.AppTest
import com.zaltevik.print.DaggerZaltevikApplication_HiltComponents_SingletonC
import com.zaltevik.print.ZaltevikApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
 * A printer's QR payload with ip/port names the printer stand-in and becomes the connected printer.
 * On the print screen of a 15-page document two copies double the price past the wallet, which offers
 * a top-up; an unknown coupon shows its error, a ₹10 coupon is applied; the print is paid with points.
 * The job is sent over IPP to the printer stand-in, the progress screen shows it completed and the
 * backend records the result.
 * Then two copies of pages 1-2 of a 3-page document, page 1 in colour, are charged by the
 * backend as priced (2 × (₹10 + ₹2)); the printer applies the range and the copies, and all 4 pages count as printed.
 * Last, a printer that takes only URF gets a 2-page document as URF raster.
 */
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class PrintFlowTest : AppTest() {
    @Test
    fun couponedPointsPrintReachesThePrinter() {
        val printer = IppPrinterStub.start()
        try {
            signIn("demo@example.com")
            openPrintScreen(printer, 15)

            // Two copies: 30 pages at ₹2 less the 5% bulk discount, more than the seeded ₹50, so the wallet
            // offers a top-up.
            compose.onNodeWithText("+").performScrollTo().performClick()
            expectText("Pay ₹57.00 & Print")
            expectText("₹7.00 more needed")
            expectText("Buy pages")
            compose.onNodeWithText("\u2212").performClick()

            // An unknown coupon shows the backend's error; FLAT10 takes ₹10 off.
            compose.onNodeWithText("Coupon code").performTextInput("NOPE")
            compose.onNodeWithText("Apply").performClick()
            expectText("No coupon with that code")
            compose.onNodeWithText("Coupon code").performTextInput("FLAT10")
            compose.onNodeWithText("Apply").performClick()
            expectText("FLAT10 applied")
            expectText("You save ₹10.00")
            expectText("Pay ₹20.00 & Print")
            compose.onNodeWithText("Pay ₹", substring = true).performScrollTo().performClick()

            expectText("Print completed!", 90_000)
            expectText("All 15 pages printed successfully")
            val job = printer.jobs.values.single()
            assertEquals(15, job.pages)
            // The backend holds the paid order: ₹30 less the ₹10 coupon debited from the seeded ₹50.
            val user = BackendUser(backend, "demo@example.com")
            assertEquals(3000, user.call("GET", "api/points")["balancePaise"].str().toInt())
            // The app reported the result: the backend's job is completed.
            assertEquals("COMPLETED", user.call("GET", "api/print-jobs/${serverJobId()}/queue-status")["status"].str())

            // Pages 1-2 of a 3-page document, page 1 in colour, two copies: 2 × (₹10 + ₹2).
            compose.onNodeWithText("Done").performScrollTo().performClick()
            pickFromHome(OtherAppFiles.pdf("Three.pdf", 3))
            expectText("3 pages")
            compose.onNodeWithText("Page 1").performScrollTo().performClick()
            compose.onNodeWithText("A4").performScrollTo()
            compose.onNodeWithText("3").performScrollTo().performClick()
            compose.onNodeWithText("+").performScrollTo().performClick()
            expectText("Pay ₹24.00 & Print")
            compose.onNodeWithText("Pay ₹", substring = true).performScrollTo().performClick()
            expectText("Print completed!", 90_000)
            expectText("All 4 pages printed successfully")
            assertEquals(3000 - 2400, user.call("GET", "api/points")["balancePaise"].str().toInt())
            // The printer prints the range's pages twice, and the app counts all 4 printed (its rating prompt's "4 of 4").
            assertEquals(4, printer.jobs.values.maxBy { it.id }.impressions)
            val second = runBlocking { (di().printQueueProvider.get() as PrintJobQueue).jobs.first() }.single { it.documentName == "Three.pdf" }
            assertEquals(4 to 4, second.pagesCompleted to second.totalPages)

            // A printer that takes only URF gets an Apple raster file that tells its page count.
            compose.onNodeWithText("Done").performScrollTo().performClick()
            printer.formats = listOf("image/urf")
            pickFromHome(OtherAppFiles.pdf("Two.pdf", 2))
            expectText("2 pages")
            compose.onNodeWithText("Pay ₹", substring = true).performScrollTo().performClick()
            expectText("Print completed!", 90_000)
            val urf = printer.jobs.values.maxBy { it.id }
            assertEquals("image/urf" to 2, urf.format to urf.pages)
        } catch (e: Throwable) {
            println("SCREEN: " + screenTexts())
            throw e
        } finally {
            printer.stop()
        }
    }
}

/**
 * The scan screen hands a read code to the repository and stores the printer it names (the camera can't run
 * here, so the code read from the sticker is given directly); then a [pages]-page PDF picked from the home upload
 * sheet opens on the print screen.
 */
internal fun AppTest.openPrintScreen(printer: IppPrinterStub, pages: Int) {
    connectPrinter(printer)
    OtherAppFiles.install()
    val pdf = OtherAppFiles.pdf("Notes.pdf", pages)
    pickFromHome(pdf)
    expectText("$pages pages")
    expectText("Library Laser")
}

internal fun AppTest.di() = (activity.application as ZaltevikApplication).generatedComponent()
    as DaggerZaltevikApplication_HiltComponents_SingletonC.SingletonCImpl

/** The backend's id of the one job in the app's print queue. */
internal fun AppTest.serverJobId(): String =
    runBlocking { (di().printQueueProvider.get() as PrintJobQueue).jobs.first() }.single().serverJobId!!

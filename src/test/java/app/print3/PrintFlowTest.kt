package app.print3

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.print2.BackendUser
import app.print2.str
import app.printing.OtherAppFiles
import app.printing.PrinterRepository
import app.printing.expectText
import app.printing.screenTexts
import app.error.ApiSuccess
import app.models.Printer
import com.zaltevik.print.AppTest
import com.zaltevik.print.DaggerZaltevikApplication_HiltComponents_SingletonC
import com.zaltevik.print.ZaltevikApplication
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
 * J9: a printer's QR payload with ip/port names the printer stand-in and becomes the connected printer.
 * J21-J22: on the print screen of a 15-page document a ₹10 coupon is applied; the print is paid with points.
 * J23-J24: the job is sent over IPP to the printer stand-in and the progress screen shows it completed.
 */
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class PrintFlowTest : AppTest() {
    @Test
    fun couponedPointsPrintReachesThePrinter() {
        val printer = IppPrinterStub.start()
        try {
            signIn("demo@example.com")
            online()
            // The scan screen hands a read code to the repository and stores the printer it names (the camera
            // can't run here, so the code read from the sticker is given directly).
            val app = activity.application as ZaltevikApplication
            val di = app.generatedComponent() as DaggerZaltevikApplication_HiltComponents_SingletonC.SingletonCImpl
            val printers = di.printerRepositoryImplProvider.get() as PrinterRepository
            runBlocking {
                val resolved = printers.resolvePrinter("""{"id":"prn-1","name":"Library Laser","ip":"127.0.0.1","port":${printer.port}}""")
                printers.upsertPrinter((resolved as ApiSuccess<*>).value as Printer)
            }

            // A 15-page PDF picked from the home upload sheet opens on the print screen at ₹2 a page.
            OtherAppFiles.install()
            val pdf = OtherAppFiles.pdf("Notes.pdf", 15)
            compose.onNodeWithText("New print").performClick()
            compose.onNodeWithText("Documents & Drive").performClick()
            compose.waitForIdle()
            val picker = shadowOf(activity).nextStartedActivityForResult
            val picked = Intent().apply { clipData = ClipData.newRawUri(null, pdf); addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) }
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked)
            expectText("15 pages")
            expectText("Library Laser")

            compose.onNodeWithText("Coupon code").performTextInput("FLAT10")
            compose.onNodeWithText("Apply").performClick()
            expectText("FLAT10 applied")
            expectText("Pay ₹20.00 & Print")
            compose.onNodeWithText("Pay ₹", substring = true).performScrollTo().performClick()

            expectText("Print completed!", 90_000)
            expectText("All 15 pages printed successfully")
            val job = printer.jobs.values.single()
            assertEquals(15, job.pages)
            // The backend holds the paid order: ₹30 less the ₹10 coupon debited from the seeded ₹50.
            val points = BackendUser(backend, "demo@example.com").call("GET", "api/points")
            assertEquals(3000, points["balancePaise"].str().toInt())
        } catch (e: Throwable) {
            println("SCREEN: " + screenTexts())
            throw e
        } finally {
            printer.stop()
        }
    }

    /** The device is on a Wi-Fi network with validated internet, which the engine waits for before it prints. */
    private fun online() {
        val cm = activity.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm!!.activeNetwork, caps)
    }
}

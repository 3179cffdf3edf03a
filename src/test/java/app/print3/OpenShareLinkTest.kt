package app.print3

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import app.error.ApiSuccess
import app.models.Printer
import app.print2.BackendUser
import app.printing.OtherAppFiles
import app.printing.PrinterRepository
import app.printing.expectText
import app.printing.screenTexts
import com.zaltevik.print.AppTest
import com.zaltevik.print.DaggerZaltevikApplication_HiltComponents_SingletonC
import com.zaltevik.print.MainActivity
import com.zaltevik.print.ZaltevikApplication
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.ipp.IppPrinterStub
import stubs.pdf.ShadowPdfDocument
import stubs.pdf.ShadowPdfRenderer
import stubs.pdf.ShadowPdfRendererPage

/**
 * J34: a share link opened from the web address shows the shared document, its sender and settings; printing it
 * claims the link on the backend and queues its document to the connected printer. A revoked link shows why.
 */
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class OpenShareLinkTest : AppTest() {
    @Test
    fun deepLinkedShareIsClaimedAndPrinted() {
        val printer = IppPrinterStub.start()
        try {
            signIn("demo@example.com")
            online()
            connect(printer)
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
            openLink(link)
            expectText("Flyer.pdf")
            expectText("From Demo User")
            expectText("Library Laser")
            compose.onNodeWithText("Print").performScrollTo().performClick()
            expectText("Printing started.")

            // The backend holds the link claimed, and the queue sends its document to the printer.
            val sender = BackendUser(backend, "demo@example.com")
            val share = sender.call("GET", "api/share-links")["links"]!!.jsonArray
                .single { link.endsWith(it.jsonObject["token"]!!.jsonPrimitive.content) }.jsonObject
            assertEquals("CLAIMED", share["status"]!!.jsonPrimitive.content)
            compose.waitUntil(60_000) { printer.jobs.isNotEmpty() }
            compose.waitUntil(30_000) { printer.jobs.values.single().pages == 1 }

            // A second link to the document, cancelled by its sender, shows why it can't be printed.
            val documentId = share["documents"]!!.jsonArray[0].jsonObject["id"]!!.jsonPrimitive.content
            val revoked = sender.call("POST", "api/share-links", """{"documentIds":["$documentId"]}""")["token"]!!.jsonPrimitive.content
            sender.call("POST", "api/share-links/$revoked/revoke", "{}")
            openLink("https://sharelink.example/s/$revoked")
            expectText("Whoever sent this link cancelled it.")
        } catch (e: Throwable) {
            println("SCREEN: " + screenTexts())
            throw e
        } finally {
            printer.stop()
        }
    }

    private fun openLink(link: String) {
        scenario.close()
        scenario = ActivityScenario.launch(
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(RuntimeEnvironment.getApplication().packageName)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java),
        )
    }

    /** The printer stand-in, named by a QR payload with ip/port, becomes the connected printer. */
    private fun connect(printer: IppPrinterStub) {
        val app = activity.application as ZaltevikApplication
        val di = app.generatedComponent() as DaggerZaltevikApplication_HiltComponents_SingletonC.SingletonCImpl
        val printers = di.printerRepositoryImplProvider.get() as PrinterRepository
        runBlocking {
            val resolved = printers.resolvePrinter("""{"id":"prn-1","name":"Library Laser","ip":"127.0.0.1","port":${printer.port}}""")
            printers.upsertPrinter((resolved as ApiSuccess<*>).value as Printer)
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

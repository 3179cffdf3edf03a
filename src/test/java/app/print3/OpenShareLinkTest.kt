package app.print3

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import app.error.ApiSuccess
import app.models.Printer
import account.ui.otherDevice
import app.print2.BackendUser
import app.print2.str
import app.printing.PrinterRepository
import app.printing.expectText
import app.printer.connectPrinter
import app.printing.screenTexts
import com.zaltevik.print.AppTest
import com.zaltevik.print.DaggerZaltevikApplication_HiltComponents_SingletonC
import com.zaltevik.print.MainActivity
import com.zaltevik.print.ZaltevikApplication
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.gms.GoogleSignInStandIn
import stubs.ipp.IppPrinterStub
import stubs.pdf.ShadowPdfDocument
import stubs.pdf.ShadowPdfRenderer
import stubs.pdf.ShadowPdfRendererPage
import java.io.ByteArrayOutputStream

/**
 * A share link opened from the web address before setup and sign-in shows the shared document, its sender and
 * settings at once, and is opened again once the user has set up and signed in; printing it claims the link on the
 * backend and queues its document to the connected printer, and the print's progress opens by itself and reports the
 * share printed. A revoked link shows why it can't be printed.
 */
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class OpenShareLinkTest : AppTest() {
    @Test
    fun linkOpenedBeforeSignInIsReplayedClaimedAndPrinted() {
        val printer = IppPrinterStub.start()
        try {
            // The sender shares a one-page PDF from their phone and sends the link in a message.
            val sender = BackendUser(backend, "demo@example.com")
            val link = sender.call("POST", "api/share-links", """{"documentIds":["${upload(sender, "Flyer.pdf")}"]}""")["url"].str()

            // The link is opened on a phone where the app was never set up: the system starts the app with it, and
            // the navigation restarts it in its own task (the setup under the share screen).
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS,
            )
            openLink(link, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            expectText("Flyer.pdf")
            expectText("From Demo User")
            expectText("1 page")
            expectText("Demo User paid for this print")
            // Back leads to setup, then to sign-in.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.onNodeWithText("Start Printing").performClick()
            waitForText("Continue with Google")
            compose.onNodeWithText("Continue with Google").performClick()
            compose.waitForIdle()
            GoogleSignInStandIn.answer(activity, "reader@example.com")

            // After sign-in the kept link opens again; with a printer connected it prints.
            expectText("Flyer.pdf")
            connectPrinter(printer)
            expectText("Library Laser")
            compose.onNodeWithText("Print").performScrollTo().performClick()

            // The print's progress opens by itself, follows the job to the end and reports the share printed.
            expectText("Print completed!", 90_000)
            assertEquals(1, printer.jobs.values.single().pages)
            compose.waitUntil(15_000) { sender.call("GET", "api/share-links")["links"]!!.jsonArray.single().jsonObject["status"].str() == "PRINTED" }
            val share = sender.call("GET", "api/share-links")["links"]!!.jsonArray.single().jsonObject

            // A second link to the document, cancelled by its sender, shows why it can't be printed.
            val documentId = share["documents"]!!.jsonArray[0].jsonObject["id"].str()
            val revoked = sender.call("POST", "api/share-links", """{"documentIds":["$documentId"]}""")["token"].str()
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

    /** Uploads a one-page PDF as [user]; returns the backend's document id. */
    private fun upload(user: BackendUser, name: String): String {
        val bytes = ByteArrayOutputStream().also { out -> PDDocument().use { it.addPage(PDPage()); it.save(out) } }.toByteArray()
        val pdf = bytes.toRequestBody("application/pdf".toMediaType())
        val request = Request.Builder().url(backend.baseUrl + "api/documents/upload").header("Authorization", "Bearer ${backend.otherDevice(user.email)}")
            .post(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", name, pdf).build()).build()
        return OkHttpClient().newCall(request).execute().use { Json.parseToJsonElement(it.body!!.string()).jsonObject["tempKey"].str() }
    }

    private fun openLink(link: String, flags: Int = 0) {
        runCatching { scenario.close() } // none is running before the first start
        scenario = ActivityScenario.launch(
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(RuntimeEnvironment.getApplication().packageName)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java).addFlags(flags),
        )
    }
}

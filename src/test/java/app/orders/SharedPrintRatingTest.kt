package app.orders

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import app.print2.BackendUser
import app.printer.connectPrinter
import app.print2.str
import app.print2.texts
import app.print2.waitForMessage
import com.zaltevik.print.AppTest
import com.zaltevik.print.MainActivity
import java.io.ByteArrayOutputStream
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.ipp.IppPrinterStub
import stubs.pdf.ShadowPdfDocument
import stubs.pdf.ShadowPdfRenderer
import stubs.pdf.ShadowPdfRendererPage

/** A print made from a share link has no order of its own; it is rated as a print (api/ratings/prints). */
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class SharedPrintRatingTest : AppTest() {
    @Test
    fun sharedPrintIsRatedAsAPrint() {
        val printer = IppPrinterStub.start()
        try {
            val sender = BackendUser(backend, "demo@example.com")
            // PDFBox builds a real one-page PDF in memory, so the upload carries bytes that are a
            // valid document.
            val pdf = ByteArrayOutputStream().also { out -> PDDocument().use { it.addPage(PDPage()); it.save(out) } }.toByteArray()
            val doc = sender.upload("Flyer.pdf", 1, pdf)
            // The link's config is one copy, black and white, single-sided A4. The url field of
            // the response is the link opened below.
            val link = sender.call("POST", "api/share-links", """{"documentIds":["$doc"],"config":{"copies":1,"color":false,"duplex":false,"paperSize":"A4"}}""")["url"].str()
            signIn("friend@example.com")
            connectPrinter(printer)
            // The running activity is closed so that the link starts a fresh MainActivity.
            // scenario is replaced, so every later step acts on the new one.
            scenario.close()
            scenario = ActivityScenario.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java))
            waitForText("Library Laser")
            compose.onNodeWithText("Print").performClick()
            waitForText("Print completed!", 90_000)
            compose.waitUntil(30_000) { printer.jobs.isNotEmpty() }
            // The user comes back to the app later.
            scenario.close()
            launch()
            // On a timeout, the rethrown error lists the texts on screen, which shows where the
            // flow stopped.
            runCatching { waitForText("My Orders") }.onFailure { throw AssertionError("screen: ${compose.texts()}", it) }
            compose.onNodeWithText("My Orders").performScrollTo().performClick()
            compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("Flyer.pdf"))
            compose.onNodeWithText("Flyer.pdf").performClick()
            runCatching { waitForText("Print Order Completed", 30_000) }.onFailure { throw AssertionError("screen: ${compose.texts()}", it) }
            compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText("Rate this order"))
            compose.onNodeWithText("Rate this order").performClick()
            compose.onNodeWithContentDescription("5 stars").performClick()
            compose.waitForMessage("Thanks for rating your order!") { compose.onNodeWithText("Submit").performClick() }
            // A fresh BackendUser reads the friend's ratings. single() fails unless exactly one
            // rating exists.
            val rating = BackendUser(backend, "friend@example.com").call("GET", "api/ratings/mine")["ratings"]!!.jsonArray.single().jsonObject
            assertEquals("5", rating["stars"].str())
            assertTrue(rating["order"]!!.jsonObject["orderCode"].str().startsWith("SHR-"))
        } finally {
            printer.stop()
        }
    }
}

package app.issues

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import com.zaltevik.print.AppTest
import java.io.File
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * A finished print (made through the backend's own API) is reported from Help & support with a gallery
 * photo at priority High; the backend holds the issue, about that print, HIGH, with the photo attached. A report the backend refuses
 * (no print named for a print-quality issue) shows the refusal and keeps the form.
 */
class ReportIssueTest : AppTest() {
    /** The form's own (vertical) list; the photo row scrolls too. */
    private fun form() = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))

    @Test
    fun reportAPrintWithAPhoto() {
        val api = BackendCalls(backend, "demo@example.com")
        val pdf = "%PDF-1.4\n1 0 obj << /Type /Page >> endobj\n%%EOF".toByteArray()
        val doc = api.upload("api/documents/upload", "notes.pdf", "application/pdf", pdf)["tempKey"]!!.jsonPrimitive.content
        val order = api.post("api/orders/from-temp", """{"tempKey":"$doc","printerId":"prn-1","payWithPoints":true}""")
        val jobId = order["printJobId"]!!.jsonPrimitive.content
        val orderCode = order["order"]!!.jsonObject["orderCode"]!!.jsonPrimitive.content
        val grant = api.get("api/print-jobs/$jobId/queue-status")["grantToken"]!!.jsonPrimitive.content
        api.post("api/print-jobs/$jobId/redeem", """{"grantToken":"$grant","printerId":"prn-1"}""")
        api.post("api/print-jobs/$jobId/result", """{"outcome":{"kind":"COMPLETED"}}""")

        signIn("demo@example.com")
        waitForText("Got it")
        compose.onNodeWithText("Got it").performClick()
        compose.onNodeWithText("Help").performClick()
        waitForText("Report an Issue")
        compose.onNodeWithText("Report an Issue").performClick()
        waitForText("Print quality")
        compose.onNodeWithText("Print quality").performClick()
        form().performScrollToNode(hasSetTextAction())
        compose.onNode(hasSetTextAction()).performTextInput("The pages came out streaked and faint")
        // A print-quality report names no print yet: the backend refuses it and the form says why.
        compose.onNodeWithText("Report").performClick()
        // The refusal shows at the end of the form.
        compose.waitUntil(10_000) { form().fetchSemanticsNode().config[SemanticsProperties.CollectionInfo].rowCount == 6 }
        form().performScrollToIndex(5)
        waitForText("Your report wasn't accepted")
        compose.onNodeWithText("Pick the print this is about").assertExists()
        compose.onNodeWithText("OK").performClick()

        form().performScrollToNode(hasText("Select a print job"))
        compose.onNodeWithText("Select a print job").performClick()
        waitForText(orderCode)
        compose.onNodeWithText("notes.pdf").performClick()
        form().performScrollToNode(hasText("High"))
        compose.onNodeWithText("High").performClick()

        // The photo comes from the gallery picker.
        val photo = File(activity.cacheDir, "streaks.jpg")
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        form().performScrollToNode(hasText("Gallery"))
        compose.onNodeWithText("Gallery").performClick()
        compose.waitForIdle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitForText("Photos (1/")
        // Report is enabled once the photo has uploaded.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Report") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Report").performClick()
        waitForText("Issue reported")

        val issue = api.get("api/issues")["issues"]!!.jsonArray.first().jsonObject
        assertEquals("QUALITY", issue["category"]!!.jsonPrimitive.content)
        assertEquals(orderCode, issue["order"]!!.jsonObject["orderCode"]!!.jsonPrimitive.content)
        assertEquals("HIGH", issue["priority"]!!.jsonPrimitive.content)
        assertEquals("image/jpeg", issue["attachments"]!!.jsonArray.single().jsonObject["mimeType"]!!.jsonPrimitive.content)
    }
}

package app.print3

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import account.ui.call
import account.ui.otherDevice
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.print2.str
import app.printing.OtherAppFiles
import app.printing.expectText
import com.zaltevik.print.AppTest
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.apache.pdfbox.Loader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.pdf.ShadowPdfDocument
import stubs.pdf.ShadowPdfRenderer
import stubs.pdf.ShadowPdfRendererPage

/**
 * Two PDFs picked from the home upload sheet become one merged document, stored, uploaded and open on the print screen;
 * a file picked again is met by the duplicate notice, and a file the app can't read by its message.
 */
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class PickDocumentsTest : AppTest() {
    @Test
    fun twoPickedPdfsAreMergedAndOpenForPrinting() {
        signIn("pick@example.com")
        OtherAppFiles.install()
        val first = OtherAppFiles.pdf("Chapter 1.pdf", 2)
        val second = OtherAppFiles.pdf("Chapter 2.pdf", 3)
        fun pick(picked: Intent) {
            compose.onNodeWithText("New print").performClick()
            compose.onNodeWithText("Documents & Drive").performClick()
            compose.waitForIdle()
            val picker = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked)
        }
        // The system picker returns the user's two picks.
        pick(Intent().apply {
            clipData = ClipData.newRawUri(null, first).apply { addItem(ClipData.Item(second)) }
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        })
        expectText("Merged-2-files.pdf")
        expectText("5 pages")
        // Stored on the device, and uploaded: the backend keeps the merged file, its five pages, for this user.
        val stored = File(activity.filesDir, "documents").listFiles()!!.filter { it.name.endsWith(".pdf") }
        assertEquals(listOf(5), stored.map { Loader.loadPDF(it).use { pdf -> pdf.numberOfPages } })
        val token = backend.otherDevice("pick@example.com")
        compose.waitUntil(15_000) { backend.call("GET", "api/documents/saved", token).second.contains("Merged-2-files.pdf") }
        val saved = Json.parseToJsonElement(backend.call("GET", "api/documents/saved", token).second).jsonObject["documents"]!!.jsonArray
        assertEquals(listOf("Merged-2-files.pdf" to "5"), saved.map { it.jsonObject["fileName"].str() to it.jsonObject["pageCount"].str() })

        // A file picked alone is stored; picking it again (same name and size) shows the duplicate notice naming it
        // and stores nothing more.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        pick(Intent().setData(first))
        expectText("2 pages")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        pick(Intent().setData(first))
        expectText("Clear and continue")
        compose.onNode(hasText("Chapter 1.pdf") and hasAnyAncestor(isDialog())).assertExists()
        assertEquals(2, File(activity.filesDir, "documents").listFiles()!!.count { it.name.endsWith(".pdf") })

        // A file whose content isn't what its type says is refused: home shows why until the message is cleared.
        compose.onNodeWithText("Clear and continue").performClick()
        pick(Intent().setData(OtherAppFiles.photo("Scan.pdf")))
        val refused = "That file isn't a PDF Inkling can print. Try a different file."
        expectText(refused)
        compose.onNode(hasText(refused) and hasAnyAncestor(isDialog())).assertExists()
        compose.onNodeWithText("Clear and continue").performClick()
        compose.waitForIdle()
        compose.onNodeWithText(refused).assertDoesNotExist()
    }
}

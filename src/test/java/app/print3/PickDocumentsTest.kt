package app.print3

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.printing.OtherAppFiles
import app.printing.expectText
import com.zaltevik.print.AppTest
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.pdf.ShadowPdfDocument
import stubs.pdf.ShadowPdfRenderer
import stubs.pdf.ShadowPdfRendererPage

/** J15: two PDFs picked from the home upload sheet become one merged document on the print screen. */
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class PickDocumentsTest : AppTest() {
    @Test
    fun twoPickedPdfsAreMergedAndOpenForPrinting() {
        signIn("pick@example.com")
        OtherAppFiles.install()
        val first = OtherAppFiles.pdf("Chapter 1.pdf", 2)
        val second = OtherAppFiles.pdf("Chapter 2.pdf", 3)
        compose.onNodeWithText("New print").performClick()
        compose.onNodeWithText("Documents & Drive").performClick()
        compose.waitForIdle()
        // The system picker returns the user's two picks.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val picked = Intent().apply {
            clipData = ClipData.newRawUri(null, first).apply { addItem(ClipData.Item(second)) }
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked)
        expectText("Merged-2-files.pdf")
        expectText("5 pages")
    }
}

/*
 * Opens the Scan tab and answers the scanner's request with a scan result of two photos. The
 * review screen counts them ("2 page(s)") before Continue turns them into one document shown with
 * its own count ("2 pages").
 */
package app.print3

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.printing.OtherAppFiles
import app.printing.expectText
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.zaltevik.print.AppTest
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.pdf.ShadowPdfDocument
import stubs.pdf.ShadowPdfRenderer
import stubs.pdf.ShadowPdfRendererPage

/** The Scan tab opens the document scanner; the two pages it scans become one two-page document. */
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class ScanDocumentTest : AppTest() {
    @Test
    fun scannedPagesBecomeADocument() {
        signIn("scan@example.com")
        OtherAppFiles.install()
        val pages = listOf(OtherAppFiles.photo("scan-1.jpg"), OtherAppFiles.photo("scan-2.jpg"))
        // [0] takes the first clickable node labelled "Scan", so a second match doesn't make the
        // lookup fail.
        compose.onAllNodes(hasText("Scan") and hasClickAction())[0].performClick()
        compose.waitForIdle()
        // The scanner (in Play services) answers the scan it was asked for with its pages.
        val scan = shadowOf(activity).lastIntentSenderRequest
        val result = GmsDocumentScanningResult(pages.map { GmsDocumentScanningResult.Page(it) })
        // The result goes under the extra key the app reads the scan from.
        shadowOf(activity).callOnActivityResult(scan.requestCode, Activity.RESULT_OK, Intent().putExtra("extra_scanning_result", result))
        expectText("2 page(s)")
        compose.onNodeWithText("Continue").performClick()
        expectText("2 pages")
    }
}

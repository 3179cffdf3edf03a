/*
 * Picks a two-page PDF from the share entry on home, creates a link with the first "Share print"
 * control and then manages it under Shared links. The link's state goes from "Active" to
 * "Revoked", and revoking also shows the refund to the wallet.
 */
package app.print3

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.printing.OtherAppFiles
import app.printing.expectText
import com.zaltevik.print.AppTest
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.pdf.ShadowPdfDocument
import stubs.pdf.ShadowPdfRenderer
import stubs.pdf.ShadowPdfRendererPage

/** A picked file is shared as a paid link, listed under Shared links, and revoked there. */
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class ShareLinksTest : AppTest() {
    @Test
    fun createListAndRevokeAShareLink() {
        signIn("demo@example.com")
        OtherAppFiles.install()
        val file = OtherAppFiles.pdf("Poster.pdf", 2)
        // The share entry opens the same upload sheet, so the pick is answered the same way as on
        // home.
        compose.onNodeWithText("Share files to print").performScrollTo().performClick()
        compose.onNodeWithText("Documents & Drive").performClick()
        compose.waitForIdle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(file))

        expectText("2 page(s)")
        // [0] takes the first of the nodes labelled "Share print".
        compose.onAllNodesWithText("Share print")[0].performScrollTo().performClick()
        // Only the link's prefix is checked, since the token after it comes from the backend.
        expectText("https://sharelink.example/s/")

        compose.onNodeWithText("Shared links").performClick()
        expectText("Active")
        compose.onNodeWithText("Revoke").performClick()
        expectText("Revoked")
        expectText("Refunded to your wallet")
    }
}

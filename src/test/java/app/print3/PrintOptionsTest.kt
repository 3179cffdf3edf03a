package app.print3

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.printing.OtherAppFiles
import app.printing.expectText
import app.printing.screenTexts
import app.printing.pickFromHome
import com.zaltevik.print.AppTest
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.pdf.ShadowPdfDocument
import stubs.pdf.ShadowPdfRenderer
import stubs.pdf.ShadowPdfRendererPage

/**
 * Per-page colour and page choice: on a 3-page document at the config prices (₹2 black and white,
 * ₹10 colour) making page 1 colour and leaving page 3 out change the shown total as the calculator says.
 */
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class PrintOptionsTest : AppTest() {
    @Test
    fun pageColourAndPageChoiceChangeThePrice() {
        try {
            signIn("demo@example.com")
            OtherAppFiles.install()
            val pdf = OtherAppFiles.pdf("Three.pdf", 3)
            pickFromHome(pdf)
            expectText("3 pages")
            expectText("₹6.00")

            // Page 1 in colour: 2 × ₹2 + ₹10.
            compose.onNodeWithText("Page 1").performScrollTo().performClick()
            expectText("₹14.00")
            // Page 3 left out (its number tapped): ₹2 + ₹10.
            compose.onNodeWithText("A4").performScrollTo()
            compose.onNodeWithText("3").performScrollTo().performClick()
            expectText("₹12.00")
            // The range field follows the pages chosen on the strip.
            expectText("1,2")
        } catch (e: Throwable) {
            println("SCREEN: " + screenTexts())
            throw e
        }
    }
}

/*
 * Opens the home menu's blank pages option, picks five sheets and checks that the print screen
 * shows a five-page document.
 */
package app.print3

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.printing.expectText
import com.zaltevik.print.AppTest
import org.junit.Test
import org.robolectric.annotation.Config
import stubs.pdf.ShadowPdfDocument
import stubs.pdf.ShadowPdfRenderer
import stubs.pdf.ShadowPdfRendererPage

/** Blank pages from the home menu become a document of that many pages on the print screen. */
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class BlankPagesTest : AppTest() {
    @Test
    fun fiveBlankSheetsOpenOnThePrintScreen() {
        signIn("blank@example.com")
        compose.onNodeWithText("Blank pages").performScrollTo().performClick()
        // The choice starts at one sheet.
        expectText("Print 1 blank sheet")
        // Picking 5 changes the button's text, so the next click finds the five-sheet button.
        compose.onNodeWithText("5").performClick()
        compose.onNodeWithText("Print 5 blank sheets").performClick()
        expectText("5 pages")
    }
}

package app.print3

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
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

/**
 * J17 (from the ID card of J18): the front photo of an ID card is picked, cropped in the editor and comes back
 * onto the card; then (J18) the card becomes a one-page document on the print screen.
 */
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class CropPhotoTest : AppTest() {
    @Test
    fun pickedFrontIsCroppedOntoTheCard() {
        signIn("card@example.com")
        OtherAppFiles.install()
        val photo = OtherAppFiles.photo("card-front.jpg")
        compose.onNodeWithText("ID card").performScrollTo().performClick()
        expectText("Scan ID card")
        compose.onAllNodes(hasText("Front") and hasClickAction())[0].performClick()
        compose.waitForIdle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))

        // The editor: once the photo is loaded, the confirm button (the last one) crops it.
        expectText("Original")
        compose.waitUntil(15_000) { SemanticsProperties.Disabled !in compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().last().config }
        compose.onAllNodes(hasClickAction()).onLast().performClick()

        // Back on the ID card, the cropped photo fills the front, ready to print.
        expectText("Scan ID card")
        compose.waitUntil(15_000) { compose.onAllNodesWithContentDescription("Front of the card").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Remove").assertExists()
        // J18: the card prints as one page.
        compose.onAllNodes(hasText("Print") and hasClickAction())[0].performScrollTo().performClick()
        expectText("1 page")
    }
}

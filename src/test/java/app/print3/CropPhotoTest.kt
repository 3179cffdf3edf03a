package app.print3

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.pdf.ShadowPdfDocument
import stubs.pdf.ShadowPdfRenderer
import stubs.pdf.ShadowPdfRendererPage

/**
 * The front photo of an ID card is picked, cropped in the editor and comes back
 * onto the card; the back is taken with the camera and goes the same way; then the card becomes a one-page
 * document on the print screen.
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
        // The editor: once the photo is loaded, the confirm button (the last one) crops it.
        fun crop() {
            expectText("Original")
            compose.waitUntil(15_000) { SemanticsProperties.Disabled !in compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().last().config }
            compose.onAllNodes(hasClickAction()).onLast().performClick()
        }
        compose.onAllNodes(hasText("Front") and hasClickAction())[0].performClick()
        compose.waitForIdle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))

        crop()

        // Back on the ID card, the cropped photo fills the front.
        expectText("Scan ID card")
        compose.waitUntil(15_000) { compose.onAllNodesWithContentDescription("Front of the card").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Remove").assertExists()

        // The back from the camera (granted at setup). The camera app writes its JPEG into the file the app
        // handed it and reports it saved; the photo goes to the editor and onto the back.
        compose.onNodeWithText("Use camera").performScrollTo().performClick()
        compose.waitForIdle()
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        activity.contentResolver.openOutputStream(output)!!.use { out ->
            activity.contentResolver.openInputStream(OtherAppFiles.photo("card-back.jpg"))!!.use { it.copyTo(out) }
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        crop()
        expectText("Scan ID card")
        compose.waitUntil(15_000) { compose.onAllNodesWithContentDescription("Back of the card").fetchSemanticsNodes().isNotEmpty() }
        // The card prints as one page.
        compose.onAllNodes(hasText("Print") and hasClickAction())[0].performScrollTo().performClick()
        expectText("1 page")
    }
}

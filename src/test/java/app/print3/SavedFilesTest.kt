/*
 * Starts from home, picks a one-page PDF through the upload sheet, then opens Saved Files from
 * home to check the listing and clear it. The pick is what stores the file, so the list counts
 * checked later (1, then 0) depend on this test picking exactly one file and nothing else being
 * stored for this user.
 */
package app.print3

import android.app.Activity
import android.content.Intent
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

/** A picked file is listed under Saved Files, and "Delete all" empties the list. */
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class SavedFilesTest : AppTest() {
    @Test
    fun savedFileIsListedAndDeleted() {
        signIn("saved@example.com")
        OtherAppFiles.install()
        val file = OtherAppFiles.pdf("Timetable.pdf", 1)
        compose.onNodeWithText("New print").performClick()
        compose.onNodeWithText("Documents & Drive").performClick()
        compose.waitForIdle()
        // The picker launched by the tap is only recorded by the shadow; answering it with
        // RESULT_OK and the file's Uri stands for the user's choice.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(file))
        expectText("1 page")
        // Back leaves the print screen for home, where the Saved Files entry is.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

        waitForText("Saved Files")
        compose.onNodeWithText("Saved Files").performScrollTo().performClick()
        expectText("Timetable.pdf")
        expectText("1 file(s)")
        // Delete all asks first; only "Delete now" empties the list.
        compose.onNodeWithContentDescription("Delete all").performClick()
        compose.onNodeWithText("Delete now").performClick()
        expectText("0 file(s)")
    }
}

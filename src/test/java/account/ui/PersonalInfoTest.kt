/*
 * Signs in, opens Personal information from Profile, replaces the name and phone and saves, then
 * checks the new name on the profile and both fields on the backend. It then creates a photo
 * through OtherAppFiles, taps the avatar and hands the photo back as the picker's result, and
 * waits until the backend reports a photo. Each backend read uses a fresh session from
 * otherDevice.
 */
package account.ui

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import app.printing.OtherAppFiles
import com.zaltevik.print.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The user edits their name and phone; the backend keeps them and the profile shows the new name. A photo picked
 * from the profile's avatar is uploaded.
 */
class PersonalInfoTest : AppTest() {
    @Test
    fun editedNameAndPhoneAndPhotoReachBackendAndProfile() {
        signIn("lee@example.com")
        compose.onNodeWithText("Profile").performClick()
        waitForText("Total prints")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Personal information"))
        compose.onNodeWithText("Personal information").performClick()
        // The account email appearing shows that the form has loaded before its fields are edited.
        waitForText("lee@example.com")
        // Matching on both an editable node and the label text keeps the Name and Phone fields
        // apart.
        compose.onNode(hasSetTextAction() and hasText("Name")).performTextReplacement("Lee Park")
        compose.onNode(hasSetTextAction() and hasText("Phone")).performTextReplacement("+91 98765 43210")
        compose.onNodeWithText("Save").performScrollTo().performClick()

        // "Settings" appearing shows that Save has returned to the profile, which is then scrolled
        // to check that it shows the new name.
        waitForText("Settings")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Lee Park"))
        // otherDevice opens a new session, so this reads what the server stored and not state
        // cached in the app.
        val profile = backend.call("GET", "api/app/profile", backend.otherDevice("lee@example.com")).second
        assertTrue(profile, "\"name\":\"Lee Park\"" in profile && "\"phone\":\"+91 98765 43210\"" in profile)

        // A photo picked from the profile's avatar is compressed and uploaded: the backend holds it.
        OtherAppFiles.install()
        // The photo is 1600 by 1200 pixels, and the returned value becomes the data URI of the
        // picker result.
        val photo = OtherAppFiles.photo("me.jpg", 1600, 1200)
        compose.onNodeWithContentDescription("Change photo").performScrollTo().performClick()
        compose.waitForIdle()
        // The avatar tap starts an activity for a result. receiveResult answers it with RESULT_OK
        // and the photo URI, as if the user had picked it.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        waitForText("Photo updated.")
        // Only the hasPhoto flag is checked. The uploaded bytes are not compared.
        val photoState = backend.call("GET", "api/app/profile", backend.otherDevice("lee@example.com")).second
        assertTrue(photoState, "\"hasPhoto\":true" in photoState)
    }
}

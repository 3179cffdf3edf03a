package com.zaltevik.print.setup

import android.content.pm.PackageManager
import androidx.compose.ui.test.onNodeWithText
import com.zaltevik.print.AppTest
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * A first run asks for the permissions. A denied one keeps the user on setup with the screen's own message;
 * once they are granted, starting leads to sign-in.
 */
class SetupFlowTest : AppTest() {
    @Test
    fun deniedPermissionStaysOnSetupAndGrantedLeadsToSignIn() {
        launch()
        waitForText("Permissions checklist")
        compose.waitForIdle()
        // The screen asks for the nearby Wi-Fi permission by itself; the user denies it (and the rest).
        var answered: Any? = null
        repeat(ZaltevikPermission.forThisDevice().size) {
            val request = shadowOf(activity).lastRequestedPermission
            if (request == null || request === answered) return@repeat
            answered = request
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            compose.waitForIdle()
        }
        // Denied with no rationale to show, Android won't ask again: the screen sends the user to settings.
        waitForText("Permission is required to proceed")
        compose.onNodeWithText("Open Settings").assertExists()
        compose.onNodeWithText("Continue with Google").assertDoesNotExist()
        scenario.close()

        passSetup()
        compose.onNodeWithText("Continue with Google").assertExists()
    }
}

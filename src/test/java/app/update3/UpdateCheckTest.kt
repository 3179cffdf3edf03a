package app.update3

import android.content.Intent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.print3.di
import app.update.UpdateChecker
import com.zaltevik.print.AppTest
import com.zaltevik.print.BuildConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Opening About checks the update server; a newer release is offered, "Later" keeps it from being offered
 * again, "Update now" downloads it (after the install permission) and hands the file to the package installer;
 * the installed version is reported up to date.
 */
class UpdateCheckTest : AppTest() {
    /** From the profile tab. */
    private fun openAbout() {
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("About"))
        compose.onNodeWithText("About").performClick()
        waitForText("Check for updates")
    }

    @Test
    fun newerReleaseIsOfferedDismissedAndInstalled() {
        val newer = BuildConfig.VERSION_CODE + 1
        backend.publishedVersionCode = newer
        backend.publishedVersionName = "1.4.0"
        signIn("ivy@example.com")
        compose.onNodeWithText("Profile").performClick()
        waitForText("Total prints")
        openAbout()
        waitForText("New version available")
        compose.onNodeWithText("Version 1.4.0").assertExists()
        compose.onNodeWithText("Later").performClick()

        // Opened again, About checks again and offers nothing: 1.4.0 was dismissed.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        val checker = di().updateManagerProvider.get() as UpdateChecker
        val lastCheck = checker.latestVersionFlow.value!!
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Check for updates").fetchSemanticsNodes().isEmpty() }
        openAbout()
        compose.waitUntil(15_000) { checker.latestVersionFlow.value!! > lastCheck }
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("New version available").fetchSemanticsNodes().isEmpty())

        // A manual check offers it; installing needs the permission the system settings grant.
        compose.onNodeWithText("Check for updates").performClick()
        waitForText("Version 1.4.0 is available.")
        compose.onNodeWithText("Update now").performClick()
        waitForText("Allow Inkwell to install apps")
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        compose.onNodeWithText("Open settings").performClick()
        compose.onNodeWithText("Update now").performClick()
        var install: Intent? = null
        compose.waitUntil(15_000) {
            install = generateSequence { shadowOf(activity.application).nextStartedActivity }
                .firstOrNull { it.action == Intent.ACTION_VIEW }
            install != null
        }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        val apk = activity.contentResolver.openInputStream(install!!.data!!)!!.use { String(it.readBytes()) }
        assertEquals("release 1.4.0 ($newer)", apk)

        backend.publishedVersionCode = BuildConfig.VERSION_CODE
        compose.onNodeWithText("Check for updates").performClick()
        waitForText("You're on the latest version (${BuildConfig.VERSION_NAME}).")
    }
}

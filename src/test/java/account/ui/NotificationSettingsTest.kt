/*
 * Turns off the third notification switch, then closes the activity scenario and launches a fresh
 * one to read the switches again. openNotifications is used both before and after the relaunch,
 * because the relaunched app opens on the tab screen and not on the notifications screen.
 */
package account.ui

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.zaltevik.print.AppTest
import org.junit.Test

/** A notification switch the user turns off stays off after the app is started again. */
class NotificationSettingsTest : AppTest() {
    /**
     * "Total prints" shows that the profile has loaded before the list scrolls, and "Print
     * completed" shows that the notifications screen is open.
     */
    private fun openNotifications() {
        compose.onNodeWithText("Profile").performClick()
        waitForText("Total prints")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Notifications"))
        compose.onNodeWithText("Notifications").performClick()
        waitForText("Print completed")
    }

    @Test
    fun switchedOffPaymentsStaysOffAfterRelaunch() {
        signIn("noor@example.com")
        openNotifications()
        // Switches are picked by their position among the toggleable nodes, index 2 for payments
        // and index 0 as one left alone, so reordering that screen's switches breaks the test.
        val payments = compose.onAllNodes(isToggleable())[2]
        payments.assertIsOn().performClick()
        compose.waitForIdle()
        payments.assertIsOff()

        // Closing the scenario destroys the activity, so the switch state read after launch() must
        // have been kept outside it.
        scenario.close()
        launch()
        waitForText("Profile")
        openNotifications()
        compose.onAllNodes(isToggleable())[0].assertIsOn()
        compose.onAllNodes(isToggleable())[2].assertIsOff()
    }
}

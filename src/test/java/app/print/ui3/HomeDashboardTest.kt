package app.print.ui3

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zaltevik.print.AppTest
import org.junit.Test

/** The home dashboard shows the signed-in user's profile and the backend's wallet balance; Upload opens the chooser. */
class HomeDashboardTest : AppTest() {
    @Test
    fun homeShowsProfileAndBalance() {
        // The seeded demo account holds ₹50.00 and was made just now, so home greets it once.
        signIn("demo@example.com")
        waitForText("Welcome, Demo User!")
        compose.onNodeWithText("Got it").performClick()
        waitForText("demo@example.com")
        waitForText("₹50.00")

        compose.onNodeWithText("Upload").performClick()
        waitForText("Select where to add your files from")
        compose.onNodeWithText("Documents & Drive").assertExists()
        compose.onNodeWithText("Photos & Gallery").assertExists()

        // The greeting is once per account: reopening the app goes home without it.
        scenario.close()
        launch()
        waitForText("₹50.00")
        compose.onNodeWithText("Welcome, Demo User!").assertDoesNotExist()
    }
}

package app.print.ui3

import com.zaltevik.print.AppTest
import org.junit.Test

/** J3: the home dashboard shows the signed-in user's profile and the wallet balance the backend holds. */
class HomeDashboardTest : AppTest() {
    @Test
    fun homeShowsProfileAndBalance() {
        // The seeded demo account holds ₹50.00.
        signIn("demo@example.com")
        waitForText("demo@example.com")
        waitForText("Demo User")
        waitForText("₹50.00")
    }
}

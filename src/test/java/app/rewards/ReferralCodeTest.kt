/*
 * Reads both accounts' codes from api/referrals/me through BackendUser. It enters the user's own
 * code on the Refer & Earn screen and waits for the refusal, then replaces it with the friend's
 * code. Finally it checks at the backend that the link, the invite count and the balance were
 * recorded.
 */
package app.rewards

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.print2.BackendUser
import app.print2.str
import app.print2.texts
import app.print2.waitForMessage
import com.zaltevik.print.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** Applying a friend's referral code links the two accounts at the backend; the user's own code is refused. */
class ReferralCodeTest : AppTest() {
    @Test
    fun ownCodeIsRefusedAndFriendsCodeIsApplied() {
        val friend = BackendUser(backend, "friend@example.com")
        val friendCode = friend.call("GET", "api/referrals/me")["code"].str()
        signIn("newbie@example.com")
        val me = BackendUser(backend, "newbie@example.com")
        val myCode = me.call("GET", "api/referrals/me")["code"].str()

        waitForText("Refer & Earn")
        compose.onNodeWithText("Refer & Earn").performScrollTo().performClick()
        runCatching { waitForText("Your friend's code") }.onFailure { throw AssertionError("screen: ${compose.texts()}", it) }
        compose.onNode(hasSetTextAction()).performTextInput(myCode)
        compose.onNodeWithText("Apply code").performScrollTo()
        compose.waitForMessage("You can't use your own code") { compose.onNodeWithText("Apply code").performClick() }

        // The refusal must be gone before the friend's code goes in, so that the next wait can
        // only see the new outcome.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("You can't use your own code").fetchSemanticsNodes().isEmpty() }
        compose.onNode(hasSetTextAction()).performTextReplacement(friendCode)
        compose.onNodeWithText("Apply code").performScrollTo()
        compose.waitForMessage("Code applied") { compose.onNodeWithText("Apply code").performClick() }
        runCatching { waitForText("Joined with friend's code") }.onFailure { throw AssertionError("screen: ${compose.texts()} ${me.call("GET", "api/referrals/me")}", it) }
        val mine = me.call("GET", "api/referrals/me")
        assertEquals("true", mine["hasUsedCode"].str())
        assertEquals("friend", mine["referredByName"].str())
        // invited counts the users whose referredBy is the friend. The friend's reward points wait
        // for this user's first completed print (see completed()), so only the count is checked.
        assertEquals("1", friend.call("GET", "api/referrals/me")["invited"].str())
        // applyReferral credits referralBonusPaise to the user who applies the code, at the moment
        // it is applied.
        assertEquals("200", me.call("GET", "api/points")["balancePaise"].str())
    }
}

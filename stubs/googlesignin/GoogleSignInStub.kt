/*
 * Stand-in for the Google sign-in service (Play services' sign-in activity), which a Robolectric run doesn't have.
 * The app calls the real library (play-services-auth): SignInScreen launches GoogleSignInClient.signInIntent for a
 * result and reads it with GoogleSignIn.getSignedInAccountFromIntent. This builds the result that activity returns:
 * an account whose ID token is "stub-google:<email>", the form the backend stand-in accepts (stubs/backend).
 *
 *   shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent,
 *       Activity.RESULT_OK, GoogleSignInStub.signedIn("reader@example.com"))
 *
 * A cancelled sign-in is GoogleSignInStub.cancelled() with Activity.RESULT_CANCELED.
 */
package stubs.googlesignin

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.json.JSONArray
import org.json.JSONObject

object GoogleSignInStub {
    /** The result of a successful sign-in as [email]; the account carries the ID token the backend stand-in accepts. */
    fun signedIn(email: String, displayName: String = email.substringBefore('@')): Intent {
        // The library's own JSON form of an account (the one it stores for the last signed-in account).
        val json = JSONObject()
            .put("id", email.hashCode().toString())
            .put("tokenId", "stub-google:$email")
            .put("email", email)
            .put("displayName", displayName)
            .put("expirationTime", (System.currentTimeMillis() / 1000 + 3600).toString())
            .put("grantedScopes", JSONArray().put("email").put("profile").put("openid"))
            .put("obfuscatedIdentifier", email.hashCode().toString())
        return Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zab(json.toString()))
    }

    /** The result of a sign-in the user cancelled: no account. */
    fun cancelled(): Intent = Intent()
}

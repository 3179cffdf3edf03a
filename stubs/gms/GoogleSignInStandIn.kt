/*
 * Stand-in for Google's sign-in service (the Play services sign-in activity, which doesn't run in Robolectric).
 * It answers the sign-in intent the app started with what the service hands back: an account whose ID token the
 * backend stand-in accepts ("stub-google:<email>"), or a cancellation. Built with the tests only.
 */
package stubs.gms

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Status
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

object GoogleSignInStandIn {
    /** Answers the last sign-in request [activity] started: signed in as [email], or cancelled when it is null. */
    fun answer(activity: Activity, email: String?, name: String = "Test User") {
        val shadow = shadowOf(activity)
        val request = generateSequence { shadow.nextStartedActivityForResult }.last()
        val data = Intent()
        if (email == null) {
            data.putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED))
            shadow.receiveResult(request.intent, Activity.RESULT_CANCELED, data)
            return
        }
        val account = JSONObject()
            .put("id", email.hashCode().toString())
            .put("tokenId", "stub-google:$email")
            .put("email", email)
            .put("displayName", name)
            .put("expirationTime", (System.currentTimeMillis() / 1000 + 3600).toString())
            .put("obfuscatedIdentifier", email)
            .put("grantedScopes", JSONArray().put("email").put("openid"))
        data.putExtra("googleSignInAccount", GoogleSignInAccount.zab(account.toString()))
        data.putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        shadow.receiveResult(request.intent, Activity.RESULT_OK, data)
    }
}

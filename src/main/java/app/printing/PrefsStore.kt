/*
 * Wraps one app-private SharedPreferences file, exposed to callers as prefs.
 */
package app.printing

import android.content.Context

internal class PrefsStore(context: Context) {
    val prefs = context.getSharedPreferences("zaltevik_shared_prints", Context.MODE_PRIVATE)
}

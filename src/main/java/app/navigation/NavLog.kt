/*
 * Writes navigation messages to Android's info log under the NavController tag.
 */
package app.navigation

import android.util.Log

object NavLog {
    @JvmStatic
    fun log(message: String) {
        Log.i("NavController", message)
    }
}

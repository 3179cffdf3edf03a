/*
 * Turns an activity result launcher into a one-argument function: depending on kind, it launches
 * the value as a permission string or wraps it in an IntentSenderRequest, and returns Unit either
 * way.
 */
package com.zaltevik.print.setup

import android.content.IntentSender
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

class SetupResultCallback(
    val launcher: ActivityResultLauncher<Any>,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            KIND_PERMISSION -> {
                launcher.launch(value as String)
                Unit
            }
            else -> {
                launcher.launch(
                    IntentSenderRequest.Builder(value as IntentSender).build()
                )
                Unit
            }
        }
    }

    companion object {
        const val KIND_PERMISSION = 0
    }
}

/*
 * Click handler that starts a photo capture when the camera permission is held, and otherwise asks
 * for that permission.
 */
package app.issues

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

/** Opens the camera when the camera permission is granted, otherwise requests the permission. */
internal class TakePhotoAction(
    private val context: Context,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val photoUri: MutableState<Any?>,
) : () -> Unit {
  override fun invoke() {
    // 0 is PackageManager.PERMISSION_GRANTED.
    val granted = ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0
    if (granted) {
      createEvidenceImageUri(context, cameraLauncher, photoUri)
    } else {
      // Nothing is captured on this path; the grant result goes to permissionLauncher's callback.
      permissionLauncher.launch("android.permission.CAMERA")
    }
  }
}

/*
 * Starts a photo capture. It first records kind in pendingFlag. If the camera permission is
 * already granted, it creates a photo Uri, keeps it in pendingUri and launches the capture
 * launcher with it. Otherwise it launches only the permission request.
 */
package app.print3;

import android.content.Context;
import android.net.Uri;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraPermissionAction implements Function0 {
    public final int kind;
    public final Context context;
    public final ActivityResultLauncher<Uri> launcher;
    public final ActivityResultLauncher<String> permissionLauncher;
    public final MutableState<Integer> pendingFlag;
    public final MutableState<Uri> pendingUri;

    public CameraPermissionAction(Context context, ActivityResultLauncher<Uri> launcher, MutableState<Integer> pendingFlag, ActivityResultLauncher<String> permissionLauncher, MutableState<Uri> pendingUri, int kind) {
        this.kind = kind;
        this.context = context;
        this.launcher = launcher;
        this.permissionLauncher = permissionLauncher;
        this.pendingFlag = pendingFlag;
        this.pendingUri = pendingUri;
    }

    @Override
    public Object invoke() {
        Integer kind = this.kind;
        // This is written before the permission check, so the kind is recorded on both paths,
        // including when only the permission request runs.
        this.pendingFlag.setValue(kind);
        Context context = this.context;
        // 0 is PackageManager.PERMISSION_GRANTED. Any other result, such as a denial, takes the
        // else branch.
        if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
            Uri photoUri = PrintScreensKt.createPhotoUri(context);
            // The Uri is stored before launching, so the same Uri given to the launcher can still
            // be read from pendingUri afterwards.
            this.pendingUri.setValue(photoUri);
            this.launcher.launch(photoUri);
        } else {
            this.permissionLauncher.launch("android.permission.CAMERA");
        }

        return Unit.INSTANCE;
    }
}

package app.print3

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** A new file for a camera photo under the cache folder the app's FileProvider shares, as its content uri. */
fun createPhotoUri(context: Context): Uri {
    val file = File(File(context.cacheDir, "updates").apply { mkdirs() }, "photo-${System.currentTimeMillis()}.jpg")
    return FileProvider.getUriForFile(context, "${context.packageName}.updates", file)
}

/*
 * Converts image request data into another form chosen by kind, casting data to the type that kind
 * expects, so a mismatched pairing throws ClassCastException. Local paths become Files, and
 * resource ids and names become numeric android.resource URIs. Unmatched URIs and unknown ids
 * yield null.
 */
package app.media

import android.content.res.Resources
import android.net.Uri
import imagerequest.CoilContext
import imageutil.BitmapDefaults
import java.io.File
import java.nio.ByteBuffer
import okhttp3.HttpUrl

/**
 * Maps image request data to another form; [kind] selects the mapping
 * (0: bytes, 1: file URI, 2: HTTP URL, 3: resource id, 4: resource URI, else: string).
 */
public class UriMapper(public val kind: Int) {

  public fun map(data: Any, context: CoilContext): Any? {
    return when (kind) {
      0 -> ByteBuffer.wrap(data as ByteArray)
      1 -> handleUri(data as Uri)
      2 -> (data as HttpUrl).i
      3 -> handleResourceId((data as Number).toInt(), context)
      4 -> handleResourceUri(data as Uri, context)
      else -> Uri.parse(data as String)
    }
  }

  private fun handleUri(uri: Uri): Any? {
    return if (BitmapDefaults.isAssetUri(uri) || uri.scheme != null && uri.scheme != "file" || uri.path?.startsWith('/') != true || uri.pathSegments.firstOrNull() == null) {
      null
    } else if (uri.scheme != "file") {
      File(uri.toString())
    } else {
      uri.path?.let { File(it) }
    }
  }

  private fun handleResourceId(data: Int, context: CoilContext): Any? {
    val ctx = context.androidContext
    try {
      // An id unknown to these resources throws NotFoundException, which turns into null instead
      // of a URI that cannot resolve.
      ctx.resources.getResourceEntryName(data) ?: return null
    } catch (e: Resources.NotFoundException) {
      return null
    }
    return Uri.parse("android.resource://${ctx.packageName}/$data")
  }

  // Resolves an "android.resource://package/type/name" URI to its numeric id form.
  private fun handleResourceUri(uri: Uri, context: CoilContext): Any? {
    if (uri.scheme == "android.resource") {
      val authority = uri.authority
      if (authority != null && !authority.isBlank() && uri.pathSegments.size == 2) {
        val packageName = uri.authority ?: ""
        val resources = context.androidContext.packageManager.getResourcesForApplication(packageName)
        val pathSegments = uri.pathSegments
        val type = pathSegments[0]
        val id = resources.getIdentifier(pathSegments[1], type, packageName)
        // getIdentifier returns 0 when nothing matches, so a well-formed but unknown name throws
        // instead of returning null.
        if (id == 0) {
          throw IllegalStateException("Invalid android.resource URI: $uri")
        }
        return Uri.parse("android.resource://$packageName/$id")
      }
    }
    return null
  }
}

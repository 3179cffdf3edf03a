/*
 * Turns a Uri into a cache key: its string form, plus a dash and the night bits (for example -32
 * in night mode) for android.resource URIs.
 */
package app.coil

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import imaging.BitmapDefaults
import request.CoilContext

class UriCacheKeyer : CacheKeyer {
    override fun cacheKey(data: Any, options: CoilContext): String {
        // Data that is not a Uri makes this cast throw.
        val d = data as Uri
        return if (d.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val configuration = options.context.resources.configuration
            BitmapDefaults.defaultConfig
            // Resource keys depend on the night mode bits of the configuration.
            d.toString() + '-' + (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else d.toString()
    }
}

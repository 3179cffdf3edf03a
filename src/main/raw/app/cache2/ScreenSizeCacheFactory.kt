package app.cache2

import android.content.Context
import app.imageloader.LoadContext

/**
 * Resolves a square [Size2] whose sides both equal the larger of the display's width and height in pixels.
 */
class ScreenSizeCacheFactory(val context: Context) : CacheFactory {

    override fun create(loadContext: LoadContext): Any {
        val metrics = context.resources.displayMetrics
        // Both sides take the larger display dimension, so the square covers the screen in either
        // orientation; for example, 1080x2400 gives 2400 per side.
        val simpleCache = LruCache2(maxOf(metrics.widthPixels, metrics.heightPixels))
        return Size2(
            width = simpleCache,
            height = simpleCache
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality is by context alone, and hashCode matches it.
        return other is ScreenSizeCacheFactory && context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}

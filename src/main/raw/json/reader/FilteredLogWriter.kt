package json.reader

import app.core.LruCache2
import app.io.TextSink

/**
 * Passes a value on to [LruCache2.write] if [passThrough] is true,
 * otherwise to [writeRaw].
 */
class FilteredLogWriter(writer: TextSink, val passThrough: Boolean) :
    LruCache2(writer) {
    override fun write(value: String) {
        // passThrough is fixed at construction, so every value of one instance takes the same
        // path.
        if (passThrough) {
            super.write(value)
        } else {
            writeRaw(value)
        }
    }
}

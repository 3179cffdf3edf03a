package app.persistence

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

/**
 * Flow `catch` handler: rethrows any non-IO failure and swallows [IOException] by
 * emitting an empty [Preferences] snapshot so collectors see defaults instead of a broken flow.
 */
private class IoErrorRecoveryFlow : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, cause: Throwable) {
        // Only IO failures are recovered. Anything else, including cancellation, is rethrown so
        // collectors still see it.
        if (cause is IOException) {
            // In an empty snapshot every key lookup returns null, so readers fall back to their
            // defaults.
            collector.emit(emptyPreferences())
        } else {
            throw cause
        }
    }
}

/*
 * Checks that a token stored through one SessionManager is read back by a new one on the same
 * context, and that clearing it persists too. Each instance reports ready only after runInScope
 * has run, so the tests call it before reading token.
 */
package app.persistence

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.logexport.LogCategory
import app.logexport.LogLevel
import app.logexport.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The session token survives a restart: a new SessionManager on the same context reads it back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val warnings = mutableListOf<String>()
    /**
     * Every message is kept whatever its level, so the final check covers all logged messages.
     */
    private val logger = object : Logger2 {
        override fun log(level: LogLevel, category: LogCategory, message: String, data: Map<String, Any?>?,
                         throwable: Throwable?, tag: String?, durationMs: Long?) { warnings += message }
    }

    @Test
    fun tokenSurvivesRestartAndClears() = runBlocking {
        val first = SessionManager(context, logger, Dispatchers.IO)
        // A new instance is not ready until runInScope has run.
        assertFalse(first.ready.value)
        first.runInScope()
        assertTrue(first.ready.value)
        // Nothing has been stored yet, so the token is null.
        assertNull(first.token.value)
        first.storeToken("tok-123")

        val restarted = SessionManager(context, logger, Dispatchers.IO)
        restarted.runInScope()
        assertEquals("tok-123", restarted.token.value)
        restarted.clearToken()
        val again = SessionManager(context, logger, Dispatchers.IO)
        again.runInScope()
        assertNull(again.token.value)
        // Any logged message must be the encrypted-storage fallback. An empty list also passes.
        assertTrue(warnings.all { it.startsWith("encrypted storage unavailable") })
    }
}

package app.persistence

import android.content.Context
import android.content.SharedPreferences
import app.logexport.LogCategory
import app.logexport.Logger2
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * Keeps the session token (the DI's storage.TokenStore). [ready] turns true once the stored token
 * has been read, so a null [token] before then means "not loaded yet", not "signed out".
 */
class SessionManager(val context: Context, val logger: Logger2, private val dispatcher: CoroutineDispatcher) {
    private val _ready = MutableStateFlow(false)
    val ready: StateFlow<Boolean> = _ready.asStateFlow()

    private val _token = MutableStateFlow<String?>(null)
    val token: StateFlow<String?> = _token.asStateFlow()

    /**
     * If the encrypted preferences cannot be created, the failure is logged and a private plain
     * preferences file is used instead.
     */
    private val prefs: SharedPreferences by lazy {
        runCatching { createEncryptedPrefs() }
            .onFailure { logger.logWarn(LogCategory.AUTH, "encrypted storage unavailable; falling back to plain preferences", throwable = it) }
            .getOrElse { context.getSharedPreferences("zaltevik_session_plain", Context.MODE_PRIVATE) }
    }

    /** The token's encrypted store, keyed by a master key in the Android key store. */
    fun createEncryptedPrefs(): SharedPreferences =
        EncryptedSharedPreferences.create(
            context,
            "zaltevik_session",
            MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )

    /** Reads the stored token off the main thread, then marks the store ready. */
    suspend fun runInScope() {
        _token.value = withContext(dispatcher) { prefs.getString(KEY_TOKEN, null) }
        _ready.value = true
    }

    suspend fun storeToken(token: String) {
        withContext(dispatcher) { prefs.edit().putString(KEY_TOKEN, token).commit() }
        _token.value = token
    }

    suspend fun clearToken() {
        withContext(dispatcher) { prefs.edit().remove(KEY_TOKEN).commit() }
        _token.value = null
    }

    private companion object {
        const val KEY_TOKEN = "session_token"
    }
}

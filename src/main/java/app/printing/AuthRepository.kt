package app.printing

import com.zaltevik.core.data.local.ZaltevikDatabase
import app.domain.ApiService
import app.error.map
import app.error.onSuccess
import app.history.PrintHistoryRestorer
import app.error.ApiSuccess
import app.error.ApiResult
import app.logexport.AppLog
import app.logexport.LogCategory.AUTH
import app.logexport.LogCategory
import app.logexport.Logger2
import app.models.AuthSession
import app.models.User
import app.persistence.SessionManager
import app.network.AppApiService
import app.network.ApiResponseHandler
import javax.inject.Inject
import retrofit2.Response
import javax.inject.Provider
import javax.inject.Singleton
import session.SessionCleanupHook
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Owns the signed-in session, the token stored for it and the cleanup
 * that runs on sign-out.
 */
@Singleton
class AuthRepository @Inject constructor(
    internal val api: AppApiService,
    private val caller: ApiResponseHandler,
    /** Holds the session token. */
    private val tokenStore: SessionManager,
    /** Local database, wiped of cached personal data on sign-out. */
    private val database: ZaltevikDatabase,
    /** Repositories holding user-scoped data, resolved only when needed. */
    internal val userProfileRepository: Provider<ProfileRepository>,
    internal val pointsRepository: Provider<TopUpRepository>,
    internal val printHistoryRepository: Provider<PrintHistoryRepository>,
    internal val localDocumentRepository: Provider<ApiService>,
    internal val printHistoryRestorer: Provider<PrintHistoryRestorer>,
    /** Reset on sign-out so no in-memory copy of the previous user's data stays behind. */
    private val cleanupHooks: @JvmSuppressWildcards Set<@JvmSuppressWildcards SessionCleanupHook>,
    internal val logger: Logger2,
    /** Scope for background work that has to outlive whichever caller started it. */
    private val appScope: CoroutineScope,
) {
    /**
     * Null means signed out.
     */
    private val _session = MutableStateFlow<AuthSession?>(null)
    val session: StateFlow<AuthSession?> = _session.asStateFlow()

    /** Emits each time the session is dropped because the server rejected its token. */
    private val _events = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val events: SharedFlow<Unit> = _events.asSharedFlow()

    /** A signed-in session ended because the server answered 401 to an authenticated call. */
    val sessionExpired: Flow<Unit> get() = events

    suspend fun signIn(session: AuthSession) {
        // The token is stored before the session is published, so anyone seeing a session can also
        // read its token.
        tokenStore.storeToken(session.token)
        _session.value = session
        AppLog.info(logger, AUTH, "signed in", mapOf("userId" to session.user.id))
        startBackgroundJobs()
        // The post-login steps: profile prefetch, queued print reports, saved documents.
        appScope.launch { PostLoginProfilePrefetcher(this@AuthRepository).prefetch() }
        appScope.launch { postLoginReportFlushCoroutine(this@AuthRepository) }
        appScope.launch { restoreSavedDocumentsCoroutine(this@AuthRepository) }
    }

    /**
     * Drop the stored token and the session, then clear every cache that
     * holds data belonging to the signed-out user. A failing cache is
     * logged and does not stop the rest.
     */
    suspend fun clearCaches() {
        // The token goes first: fetchProfile only rebuilds a session while a token is stored, so a
        // profile response arriving late cannot sign the user back in.
        tokenStore.clearToken()
        _session.value = null

        // Profile and points are cleared before this returns. The caches below are cleared on
        // appScope, so they may still be running after return.
        runCatching { userProfileRepository.get().clear() }
            .onFailure { AppLog.warn(logger, AUTH, "clearing profile cache failed", throwable = it) }
        runCatching { pointsRepository.get().clear() }
            .onFailure { AppLog.warn(logger, AUTH, "clearing points cache failed", throwable = it) }

        // appScope lets this finish even if the caller's scope is cancelled. The caller does not
        // wait for it.
        appScope.launch {
            runBestEffort(AUTH, logger, "clearing print history cache") { printHistoryRepository.get().clear() }
            runBestEffort(AUTH, logger, "clearing local documents") { localDocumentRepository.get().clearAll() }
            runBestEffort(AUTH, logger, "clearing the synced-printers cache") { database.printerDao().deleteAll() }
            runBestEffort(AUTH, logger, "resetting session-scoped in-memory state") {
                cleanupHooks.forEach(SessionCleanupHook::clear)
            }
        }
    }

    suspend fun deleteAccount(): ApiResult<Unit> {
        // The response body is discarded; only success or failure matters, so an empty success (204) counts.
        val result = caller.callWithRetry("delete account") {
            api.deleteCurrentUser().let { if (it.isSuccessful) Response.success(Unit, it.raw()) else it }
        }.map { }
        // Sign out only once the server confirms the deletion. On failure the session and caches
        // stay as they were.
        if (result is ApiSuccess) {
            AppLog.info(logger, AUTH, "signing out")
            clearCaches()
        }
        return result
    }

    /** Exchange a Google ID token for a session, and sign in with it on success. */
    suspend fun loginWithGoogle(
        idToken: String,
        email: String,
        name: String,
        deviceName: String,
    ): ApiResult<AuthSession> =
        caller.callWithRetry("googleLogin") { googleLogin(idToken, email, name, deviceName) }
            .map { AuthSession(token = it.token, user = it.user.toDomain()) }
            .also { if (it is ApiSuccess) signIn(it.value) }

    /** Start the background jobs that load the signed-in user's data. */
    fun startBackgroundJobs() {
        // Each load runs in its own coroutine, so a slow one does not delay the others.
        appScope.launch { userProfileRepository.get().refreshSavedPrinters() }
        appScope.launch { pointsRepository.get().refresh() }
        appScope.launch { printHistoryRepository.get().refresh() }
        appScope.launch { printHistoryRestorer.get().restoreIfNeeded() }
    }

    /**
     * handleUnauthorized is handed to the caller for responses that reject the token.
     */
    suspend fun fetchProfile(): ApiResult<User> = caller.callWithRetry("profile", ::handleUnauthorized) { api.getMe() }
        .map { it.user.toDomain() }
        .onSuccess { user ->
            // Only refresh the session while a token is still stored.
            val token = tokenStore.token.value ?: return@onSuccess
            _session.value = AuthSession(token, user)
            // Every successful profile fetch starts all background loads again.
            startBackgroundJobs()
        }

    /**
     * Runs when the server rejects the session token: clears the session
     * and caches, and tells observers through [events]. Does nothing when
     * there is no session or token left to clear.
     */
    private suspend fun handleUnauthorized() {
        // Once both session and token are gone, later rejections neither clear again nor emit
        // again.
        if (_session.value == null && tokenStore.token.value == null) return
        AppLog.warn(logger, AUTH, "the server rejected the session token")
        clearCaches()
        // tryEmit never suspends: a pending signal is replaced by the newest one. With no
        // collector the signal is lost.
        _events.tryEmit(Unit)
    }
}

/** Runs [block]; a failure is logged under [category] and does not propagate. */
private suspend fun runBestEffort(category: LogCategory, logger: Logger2, what: String, block: suspend () -> Unit) {
    runCatching { block() }.onFailure { AppLog.warn(logger, category, "$what failed", throwable = it) }
}

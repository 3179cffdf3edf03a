package com.zaltevik.print.navigation

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaltevik.print.setup.ZaltevikPermission
import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.domain.ApiService
import app.printing.AuthRepository
import app.persistence.InstallIdRepository
import app.persistence.SessionManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Hosts that serve share links; a link has the shape https://<host>/s/<token>. */
internal val SHARE_HOSTS: Set<String> = setOf("sharelink.example", "www.sharelink.example")

internal val SHARE_LINK = Regex("https://(?:www\\.)?sharelink\\.example/s/([A-Za-z0-9_-]+)")

class AppViewModel(
    private val context: Context,
    authRepository: AuthRepository,
    tokenStore: SessionManager,
    installIdentity: InstallIdRepository,
    private val localDocuments: ApiService,
) : ViewModel() {

    private companion object {
        /**
         * The pattern is fixed with the locale current when the class loads, giving e.g. "3 Mar
         * 14:05".
         */
        val TIMESTAMP = SimpleDateFormat("d MMM HH:mm", Locale.getDefault())
    }

    /** Complete once setup is finished and every core permission is granted. Unknown = not yet known (reading disk), so we never flash the wizard. */
    val setupState: StateFlow<SetupState> = combine(
        installIdentity.setupComplete,
        installIdentity.setupVersion,
    ) { setupDone, _ ->
        val complete = setupDone
                && ZaltevikPermission.forThisDevice().filter { it.requiredForCoreFeature }.all { it.isGranted(context) }
        // The install id value is unused, but each emission from either flow re-runs the
        // permission check. Permissions granted later are seen only when one of those flows emits.
        if (complete) SetupState.Complete else SetupState.Required
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = SetupState.Unknown,
    )

    // Exactly three session states: waiting for local storage, signed in,
    // or signed out.
    val sessionState: StateFlow<SessionState> =
        combine(tokenStore.ready, tokenStore.token) { ready, token ->
            when {
                // Readiness is checked before the token, so a null token read during loading is
                // never reported as signed out.
                !ready -> SessionState.Restoring
                token != null -> SessionState.SignedIn
                else -> SessionState.SignedOut
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = SessionState.Restoring,
        )

    /** Session-expiry events from the auth repository. */
    val sessionExpired = authRepository.sessionExpired

    private val _sharedDocumentState = MutableStateFlow<SharedDocumentState>(SharedDocumentState.Idle)
    val sharedDocumentState = _sharedDocumentState.asStateFlow()

    /**
     * This resets the state to Idle so a finished Ready or Error is not acted on twice.
     */
    fun consumeSharedDocument() { _sharedDocumentState.value = SharedDocumentState.Idle }

    // The most recent unhandled share token found in the clipboard.
    private val _clipboardShareToken = MutableStateFlow<String?>(null)
    val clipboardShareToken = _clipboardShareToken.asStateFlow()

    // Tokens already handled, so a stale clipboard copy doesn't keep
    // reappearing.
    private val handledShares: SharedPreferences by lazy {
        context.getSharedPreferences("zaltevik_share_links", Context.MODE_PRIVATE)
    }

    private fun isShareHandled(token: String): Boolean =
        token in (handledShares.getStringSet("handled_tokens", emptySet()) ?: emptySet())

    fun markShareHandled(token: String) {
        val set = (handledShares.getStringSet("handled_tokens", emptySet()) ?: emptySet()) + token
        // The stored set is capped at 50 tokens so it cannot grow without bound. A new set is
        // built and written back rather than changing the instance returned by getStringSet.
        handledShares.edit().putStringSet("handled_tokens", set.toList().takeLast(50).toSet()).apply()
        // Both the link token and the clipboard token are cleared, so neither prompt reappears for
        // this token.
        if (pendingShareToken == token) pendingShareToken = null
        if (_clipboardShareToken.value == token) _clipboardShareToken.value = null
    }

    /** Looks for an unhandled share link in the clipboard. */
    fun checkClipboardForShareLink() {
        val clipboard = context.getSystemService(ClipboardManager::class.java) ?: return
        // Any exception while reading the clip counts as no text, so the check just stops.
        val text = runCatching {
            clipboard.primaryClip?.takeIf { it.itemCount > 0 }
                ?.getItemAt(0)?.coerceToText(context)?.toString()
        }.getOrNull() ?: return
        // Group 1 of SHARE_LINK is taken as the token. Text without a match is ignored.
        val token = SHARE_LINK.find(text)?.groupValues?.get(1) ?: return
        // A handled token is never offered again; an unhandled one replaces any earlier value.
        if (!isShareHandled(token)) _clipboardShareToken.value = token
    }

    // Token of a share link opened via ACTION_VIEW, kept until consumed.
    private var pendingShareToken: String? = null

    fun rememberShareLink(intent: Intent?) {
        val data = intent?.data ?: return
        if (intent.action != Intent.ACTION_VIEW) return
        if (data.scheme != "https" || data.host !in SHARE_HOSTS) return
        val segments = data.pathSegments
        // Only the shape /s/<token> qualifies.
        if (segments.size != 2 || segments[0] != "s" || segments[1].isBlank()) return
        // A later valid link replaces any token not yet consumed.
        pendingShareToken = segments[1]
    }

    /** Returns the pending token, if any, and marks it handled. */
    fun consumePendingShareToken(): String? = pendingShareToken?.also { markShareHandled(it) }

    /**
     * The context passed in, not the view model's own, resolves MIME types.
     */
    fun handleShareIntent(context: Context, intent: Intent) {
        val action = intent.action
        if (action != Intent.ACTION_SEND && action != Intent.ACTION_SEND_MULTIPLE) return

        // ACTION_SEND reads the stream extra, then the data URI, then the
        // first clip item; ACTION_SEND_MULTIPLE reads the stream extras and
        // falls back to the intent's clip data.
        val uris = buildList {
            if (action == Intent.ACTION_SEND) {
                val single = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    intent.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)
                else
                    @Suppress("DEPRECATION") intent.getParcelableExtra(Intent.EXTRA_STREAM)
                        as android.net.Uri?
                when {
                    single != null -> add(single)
                    intent.data != null -> add(intent.data!!)
                    (intent.clipData?.itemCount ?: 0) > 0 ->
                        intent.clipData?.getItemAt(0)?.uri?.let(::add)
                }
            } else {
                @Suppress("DEPRECATION")  // typed overload only in API 33+
                val extras = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)
                else
                    intent.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)
                if (!extras.isNullOrEmpty()) {
                    addAll(extras.filterNotNull())
                } else {  // files arrived as clip data
                    val clip = intent.clipData
                    if (clip != null) for (i in 0 until clip.itemCount) clip.getItemAt(i)?.uri?.let(::add)
                }
            }
        }
        // With no URIs, the intent keeps its action and the state stays as it was.
        if (uris.isEmpty()) return

        // One-shot: clear the action so the same share isn't handled again.
        intent.action = null

        viewModelScope.launch {
            _sharedDocumentState.value = SharedDocumentState.Preparing
            try {
                // The intent's declared type wins. Otherwise only the first URI is asked for its
                // type.
                val type = intent.type ?: context.contentResolver.getType(uris.first())
                val isImage = (type != null && type.startsWith("image/")) ||
                        uris.all { u ->
                            val lower = u.toString().lowercase()
                            lower.endsWith(".jpg") || lower.endsWith(".jpeg") ||
                                    lower.endsWith(".png") || lower.endsWith(".webp")
                        }
                // A single file is imported as is; several files become one PDF. Either way the
                // result carries the id of the document to open.
                val result: ApiResult<String>? = if (uris.size == 1) {
                    when (val single = localDocuments.fetchDocument(uris.first().toString())) {
                        is ApiSuccess -> ApiSuccess(single.value.id)
                        is Failure -> single
                        null -> null
                    }
                } else {
                    // Several files are merged into one PDF named from the current time and the
                    // file count, e.g. "Shared Files 3 Mar 14:05 (3).pdf".
                    val merged = localDocuments.saveDocuments(
                        uris = ArrayList(uris),
                        label = "Shared Files ${TIMESTAMP.format(Date())} (${uris.size}).pdf",
                    )
                    when (merged) {
                        is ApiSuccess -> ApiSuccess(merged.value.first().id)
                        is Failure -> merged
                        null -> null
                    }
                }
                when (result) {
                    is ApiSuccess -> _sharedDocumentState.value = SharedDocumentState.Ready(result.value)
                    is Failure -> {
                        val msg = result.error.message
                        // Error texts containing "PDF" or "type", in any case, get the
                        // unsupported-file message; any other text gets the generic retry message.
                        val friendly = if (msg.contains("PDF", true) || msg.contains("type", true))
                            "This file type isn't supported by Zaltevik yet."
                        else "Couldn't open this file. Please try again."
                        _sharedDocumentState.value = SharedDocumentState.Error(friendly)
                    }
                    null -> {}
                }
            } catch (_: Exception) {
                // Any failure lands on a message instead of an endless spinner.
                _sharedDocumentState.value = SharedDocumentState.Error("Couldn't open this file. Please try again.")
            }
        }
    }
}

package app.assistant

import activity.StateHolderAlias
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.print.ui2.AuthViewModel
import app.print.ui2.IconAndMapperLambdas
import app.print.ui2.SignInSuspendLambda
import background.BackgroundTask
import callbacks.PendingCallback
import camera.CameraHandle
import camera.ZoomInfo
import chat.ChatMessage
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import composable.ComposableLambda
import coroutines.CoroutineScope
import coroutines.CoroutineUtils
import app.persistence.DocumentDao
import app.persistence.JobDao
import app.persistence.LocalDocumentEntity
import database.LogDatabase
import database.LogRecord
import app.persistence.PendingStatusReport
import dispatchers.HandlerDispatcher
import drawing.DrawCalls
import drawing.DrawScope
import focus.FocusStatus
import focus.FocusStatusImpl
import functions.ItemAction
import geometry.SizeMath
import gmslog.ClientLogger
import graphics.CanvasState
import graphics.ColorValue
import app.issues.IssuesViewModel
import app.issues.LoadState
import app.issues.ReportIssueSubmitCoroutine
import `j$`.time.format.DateTimeFormatter
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import app.print3.StorageCleanupJob
import lazylist.ListScope
import listing.ListState
import logs.LogEntryDao
import navcore.StateObserver
import app.ui.navigation.ComposableNavigator
import navhost.DisposeAction
import navhost.EmptyDisposable
import navigation.DestinationGraph
import navigation.DestinationHierarchy
import navigation.NavDestination
import navigation.NavDestination2
import navigation.NavDestinationBuilder
import navigation.NavEntry
import navigation.NavHostController
import navigation.NavigationController
import permissions.PermissionEntry
import permissions.PermissionsDisposable
import permissions.PermissionsState
import printer.ItemKeyLambda
import app.printer.PrinterViewModel
import app.printer.ZoomSteps
import app.print.jobs.PrintJobEntity
import app.print.jobs.PrintJobProcessor
import relocation.ViewRequester
import result.ActivityResult
import app.orders.rate.DateFormatter
import review.DateSelection
import app.orders.rate.MenuState
import review.ReviewPeriod
import app.orders.rate.ReviewScreensKt
import runtime.ComposeState
import runtime.IndexedKeyLambda
import runtime.PagerReporterHandle
import runtime.StateHolder
import signin.SignInResult
import signinclient.SignInHelper
import sqlite.SQLiteConnection
import status.AppLog
import app.support.chat.SupportBotUiState
import app.support.chat.SupportBotViewModel
import sync.SharedLock
import app.print2.SwitchingComposableLambda

@Suppress("UNCHECKED_CAST", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class PhotoItem(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : ItemAction {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as ListScope
                val items = (first as ChatMessage).items
                val size = items.size
                val contentType = ContentTypeLambda(0, items)
                val onItem = second as ItemAction
                val content = ItemContentLambda(0, items, onItem)
                scope.items(size, null, contentType, ComposableLambda(content, true, -632812321))
                Unit
            }

            1 -> {
                val scope = p1 as ListScope
                val timeFormat: SimpleDateFormat = ChatTimeFormats.timeFormat
                val uiState: ComposeState = first as StateHolder
                val messages = (uiState.value as SupportBotUiState).messages
                val idSelector = MessageIdSelector(0)
                val size = messages.size
                val key = IndexedKeyLambda(6, idSelector, messages)
                val contentType = ContentTypeLambda(1, messages)
                val viewModel = second as SupportBotViewModel
                val content = MessageItemContent(0, messages, viewModel)
                scope.items(size, key, contentType, ComposableLambda(content, true, -632812321))
                if ((uiState.value as SupportBotUiState).isBotTyping) {
                    com.google.android.recaptcha.internal.a.p(scope, null, TypingIndicatorContent.content, 3)
                }
                Unit
            }

            2 -> {
                (first as HandlerDispatcher).handler.removeCallbacks(second as PendingCallback)
                Unit
            }

            3 -> {
                val options = p1 as NavEntry
                val anim: NavDestinationBuilder = options.anim
                anim.popEnter = 0
                anim.popExit = 0
                val destination = first as NavDestination
                if (destination is DestinationGraph) {
                    // Pop up to the start destination unless the current destination already lies in this graph.
                    val iterator = DestinationHierarchy.of(destination).iterator()
                    do {
                        val controller = second as NavigationController
                        if (!iterator.hasNext()) {
                            val graph = controller.core.graph()
                            options.popUpToId = DestinationGraph.Companion.startDestinationOf(graph).impl.id
                            options.inclusive = false
                            val popUpTo = NavDestination2()
                            popUpTo.saveState = true
                            options.inclusive = popUpTo.inclusive
                            options.saveState = popUpTo.saveState
                            return Unit
                        }
                        val entry = iterator.next() as NavDestination
                        val current = controller.core.currentDestination()
                    } while (entry != current?.parent)
                }
                Unit
            }

            4 -> {
                val state = first as ComposeState
                val navigator = second as ComposableNavigator
                DisposeAction(1, state, navigator)
            }

            5 -> {
                val controller: NavigationController = first as NavHostController
                val owner = second as LifecycleOwner
                val core = controller.core
                if (owner != core.lifecycleOwner) {
                    val previous = core.lifecycleOwner
                    val observer = core.lifecycleObserver
                    previous?.lifecycle?.removeObserver(observer)
                    core.lifecycleOwner = owner
                    owner.lifecycle.addObserver(observer)
                }
                EmptyDisposable()
            }

            6 -> {
                val results = p1 as Map<*, *>
                val permissions = first as PermissionsState
                for (name in results.keys as Set<String>) {
                    val entry = permissions.permissionStates
                        .firstOrNull { (it as PermissionEntry).name == name } as PermissionEntry?
                    if (entry != null && results[name] as Boolean? != null) {
                        entry.refresh()
                    }
                }
                (second as ItemAction).invoke(results)
                Unit
            }

            7 -> {
                val launcher = second as StateHolderAlias
                val permissions = first as PermissionsState
                permissions.launcher = launcher
                PermissionsDisposable(permissions, 0)
            }

            8 -> {
                val granted = p1 as Boolean
                (first as PermissionEntry).refresh()
                (second as ItemAction).invoke(granted)
                Unit
            }

            9 -> {
                (first as LogDatabase).adapter.write(
                    p1 as SQLiteConnection,
                    second as LogRecord,
                )
                Unit
            }

            10 -> {
                val id = second as String
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("UPDATE local_documents SET expires_at = ? WHERE id = ?")
                val expiresAt = first as Long?
                try {
                    statement.bindLong(1, expiresAt)
                    statement.bindText(2, id)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            11 -> {
                (first as DocumentDao).adapter.write(
                    p1 as SQLiteConnection,
                    second as LocalDocumentEntity,
                )
                Unit
            }

            12 -> {
                (first as JobDao).adapter.write(
                    p1 as SQLiteConnection,
                    second as PendingStatusReport,
                )
                Unit
            }

            13 -> {
                (first as SharedLock).unlock(null)
                Unit
            }

            14 -> {
                (first as PrintJobProcessor).adapter.write(
                    p1 as SQLiteConnection,
                    second as PrintJobEntity,
                )
                Unit
            }

            15 -> {
                val connection = p1 as SQLiteConnection
                val adapter = (first as LogEntryDao).adapter
                val entries = second as List<*>?
                if (entries != null) {
                    connection.prepare("INSERT OR ABORT INTO `log_entries` (`id`,`timestamp`,`level_priority`,`level`,`category`,`message`,`metadata`,`stack_trace`,`job_id`,`duration_ms`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)").use { statement ->
                        for (entry in entries) {
                            if (entry != null) {
                                adapter.bind(statement, entry)
                                statement.step()
                                statement.reset()
                            }
                        }
                    }
                }
                Unit
            }

            16 -> {
                val viewModel = first as AuthViewModel
                val referralInput: ComposeState = second as StateHolder
                val result = p1 as ActivityResult
                val signInLogger: ClientLogger = SignInHelper.logger
                val fallbackStatus = Status.Q
                // Read the sign-in outcome carried by the returned intent.
                val data = result.data
                val signInResult = if (data == null) {
                    SignInResult(null, fallbackStatus)
                } else {
                    val extraStatus = data.getParcelableExtra<Status>("googleSignInStatus")
                    val extraAccount = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                    if (extraAccount == null) {
                        SignInResult(null, extraStatus ?: fallbackStatus)
                    } else {
                        SignInResult(extraAccount, Status.e)
                    }
                }
                val status = signInResult.status
                val account = if (status.b()) signInResult.account else null
                val task: Task<GoogleSignInAccount> = if (account != null) {
                    Tasks.forResult(account)
                } else {
                    Tasks.forException(ApiExceptionUtil.fromStatus(status))
                }
                try {
                    val signedInAccount = task.getResult(ApiException::class.java)
                    val idToken = signedInAccount?.c
                    val email = signedInAccount?.d
                    if (idToken != null && email != null) {
                        val displayName = signedInAccount.e
                        val code = (referralInput.value as String).trim().uppercase(Locale.ROOT)
                        val referralCode = if (code.isBlank()) null else code
                        CoroutineUtils.launch(
                            viewModel.viewModelScope,
                            null,
                            null,
                            SignInSuspendLambda(viewModel, idToken, email, displayName, referralCode, null),
                            3,
                        )
                    } else if (signedInAccount != null) {
                        viewModel.showError("Could not retrieve Google account credentials. Please try again.")
                    }
                } catch (e: Exception) {
                    Log.e(
                        "GoogleSignIn",
                        "Google Sign-In exception occurred. Client ID: YOUR_CLIENT_ID.apps.googleusercontent.com",
                        e,
                    )
                    val errorMsg: String? = if (e is ApiException) {
                        val codeName = AppLog.getStatusCodeString(e.statusCode)
                        Log.e(
                            "GoogleSignIn",
                            "ApiException code ${e.statusCode} ($codeName): ${e.message}",
                            e,
                        )
                        when (e.statusCode) {
                            7 -> "Network error. Please check your internet connection and try again."
                            8 -> "Google Sign-in Error (Code 8: INTERNAL_ERROR). Please ensure the app's SHA-1 fingerprint is registered in Google Cloud Console and OAuth consent screen is published."
                            10 -> "Google OAuth Error (Code 10: DEVELOPER_ERROR). SHA-1 fingerprint or Package Name (com.example.app) mismatch in Google Cloud Console."
                            12500 -> "Sign-in failed (Code 12500). Please verify Google Cloud Console OAuth configuration."
                            12501 -> null
                            else -> "Google sign-in error (Code ${e.statusCode}: $codeName)"
                        }
                    } else {
                        e.message ?: "Google sign-in failed. Please try again."
                    }
                    if (errorMsg != null) {
                        viewModel.showError(errorMsg)
                    }
                }
                Unit
            }

            17 -> {
                val scope = p1 as ListScope
                val periods = ReviewPeriod.all.toList()
                val size = periods.size
                val contentType = ContentTypeLambda(5, periods)
                val menuState = first as MenuState
                val onSelect = second as ItemAction
                val content = SwitchingComposableLambda(periods, menuState, onSelect, 1)
                scope.items(size, null, contentType, ComposableLambda(content, true, -632812321))
                Unit
            }

            18 -> {
                val selection = p1 as DateSelection
                val viewModel = first as DateFormatter
                do {
                    val flow = viewModel.state
                    val current = flow.value
                } while (!flow.compareAndSet(current, MenuState.copyWith(current as MenuState, null, false, null, selection, null, 503)))
                val dateFormat: DateTimeFormatter = ReviewScreensKt.dateFormatter
                (second as StateHolder).value = false
                Unit
            }

            19 -> {
                val scope = p1 as DrawScope
                val minSide = SizeMath.minDimension(scope.size())
                val two = 2f
                val radius = minSide / two * 0.86f
                (first as List<*>).forEachIndexed { index, item ->
                    val degrees = (item as Number).toFloat()
                    val radians = Math.toRadians(degrees.toDouble())
                    val centerX = Float.fromBits((scope.center() shr 32).toInt())
                    val cos = Math.cos(radians)
                    val distance = radius.toDouble()
                    val y = Float.fromBits((scope.center() and 0xffffffffL).toInt()) +
                        (Math.sin(radians) * distance).toFloat()
                    // Points and sizes are packed as two float bit patterns in one long.
                    val point = ((centerX + (cos * distance).toFloat()).toRawBits().toLong() shl 32) or
                        (y.toRawBits().toLong() and 0xffffffffL)
                    val color = ((second as List<*>)[index] as ColorValue).value
                    if (index % 3 == 1) {
                        DrawCalls.drawCircle(scope, color, scope.toPx(3f), point, null, 120)
                    } else {
                        val rotation = degrees + 45.0f
                        val context = scope.drawContext()
                        val previousSize = context.size()
                        context.canvas().save()
                        try {
                            (context.transform as PagerReporterHandle).rotate(rotation, point)
                            val left = Float.fromBits((point shr 32).toInt()) - scope.toPx(4f)
                            val top = Float.fromBits((point and 0xffffffffL).toInt()) - scope.toPx(7f)
                            val topLeft = (left.toRawBits().toLong() shl 32) or
                                (top.toRawBits().toLong() and 0xffffffffL)
                            val width = scope.toPx(8f)
                            val height = scope.toPx(14f)
                            val rectSize = (width.toRawBits().toLong() shl 32) or
                                (height.toRawBits().toLong() and 0xffffffffL)
                            val corner = scope.toPx(two)
                            DrawCalls.drawRoundRect(
                                scope,
                                color,
                                topLeft,
                                rectSize,
                                (corner.toRawBits().toLong() shl 32) or
                                    (corner.toRawBits().toLong() and 0xffffffffL),
                                null,
                                240,
                            )
                        } finally {
                            CanvasState.restore(context, previousSize)
                        }
                    }
                }
                Unit
            }

            20 -> {
                val index = p1 as Int
                val listState = second as ListState
                val job = StorageCleanupJob(listState, index, null)
                CoroutineUtils.launch(first as CoroutineScope, null, null, job, 3)
                Unit
            }

            21 -> {
                val viewModel = second as PrinterViewModel
                val observer = StateObserver(viewModel, 2)
                val owner = first as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                DisposeAction(12, owner, observer)
            }

            22 -> {
                val zoomDelta = p1 as Float
                val camera = (first as StateHolder).value as CameraHandle?
                if (camera != null) {
                    val steps = second as ZoomSteps
                    val nowMs = SystemClock.elapsedRealtime()
                    steps.hideAt = 2500L + nowMs
                    if (zoomDelta >= 0.35f && nowMs - steps.lastZoomAt >= 350L) {
                        val zoom = camera.info().zoomState().current() as ZoomInfo?
                        if (zoom != null) {
                            val hardwareMax = Math.min(zoom.maxRatio(), 4.0f)
                            if (zoom.ratio() < hardwareMax) {
                                camera.control().setZoomRatio(Math.min(zoom.ratio() * 1.35f, hardwareMax))
                                steps.lastZoomAt = nowMs
                            }
                        }
                    }
                }
                Unit
            }

            23 -> {
                val task = second as BackgroundTask
                val executorService = first as ExecutorService
                DisposeAction(13, executorService, task)
            }

            24 -> {
                val scope = p1 as ListScope
                val states = LoadState.options.toList()
                val size = states.size
                val contentType = ContentTypeLambda(16, states)
                val viewModel = first as IssuesViewModel
                val selected = second as StateHolder
                val content = SwitchingComposableLambda(states, viewModel, selected, 3)
                scope.items(size, null, contentType, ComposableLambda(content, true, -632812321))
                Unit
            }

            25 -> {
                val scope = p1 as ListScope
                val keyMapper = IconAndMapperLambdas(22)
                val printers = first as List<*>
                val size = printers.size
                val key = ItemKeyLambda(14, keyMapper, printers)
                val contentType = ContentTypeLambda(18, printers)
                val onItem = second as ItemAction
                val content = ItemContentLambda(2, printers, onItem)
                scope.items(size, key, contentType, ComposableLambda(content, true, -632812321))
                Unit
            }

            else -> {
                val focusStatus = p1 as FocusStatus
                if ((focusStatus as FocusStatusImpl).isFocused()) {
                    val requester = second as ViewRequester
                    val job = ReportIssueSubmitCoroutine(requester, null)
                    CoroutineUtils.launch(first as CoroutineScope, null, null, job, 3)
                }
                Unit
            }
        }
    }
}

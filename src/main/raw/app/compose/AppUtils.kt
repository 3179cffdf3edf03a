/*
 * Holds top-level helpers of several kinds: theme accessors and composables for the add-money and
 * payment screens, text-selection and handwriting-gesture helpers, Bundle readers that fail on
 * missing keys, and platform helpers for handlers, camera rotation, WorkManager setup and Play
 * services task completion. The screens read state from Hilt-provided view models through
 * collectAsStateWithLifecycle and pass it to content composables. AddMoneyScreen also runs effects
 * keyed on the order, status and message fields. Most layout composables wrap a Surface or Button
 * with a shape and colours and hand the inner layout to a content composable. The helpers keep no
 * shared state, except that createHandleImage reuses a bitmap, canvas and draw scope stored in
 * fields of q3.f_2 between calls.
 */
package app.compose

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.inputmethod.HandwritingGesture
import androidx.activity.BackEventCompat
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import home.InfoDialogType
import home.MenuItem
import home.PaymentViewModel
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.math.ceil
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import packs.CoinPack
import theme.AppColorScheme
import theme.AppSpacing
import theme.LocalAppColorScheme
import theme.LocalAppSpacing
import topup.TopUpFeature
import wallet.AddMoneyViewModel

const val ZERO_FLAG = 0

const val ZERO_MASK = 0

/** Atomic updates of a future's listener, value and waiter fields. */
abstract class AtomicHelper {
  /**
   * Compare-and-set on the listener field of future: implementations return true only when the
   * field held expect and now holds update.
   */
  abstract fun compareAndSetListener(
    future: N1.h,
    expect: N1.d_2?,
    update: N1.d_2?,
  ): Boolean

  /**
   * Same contract as compareAndSetListener, applied to the value field, which can hold any object
   * or null.
   */
  abstract fun compareAndSetValue(
    future: N1.h,
    expect: Any?,
    update: Any?,
  ): Boolean

  /**
   * Same contract for the head of the waiter chain; a successful swap is what publishes a new
   * waiter.
   */
  abstract fun compareAndSetWaiter(
    future: N1.h,
    expect: N1.g_2?,
    update: N1.g_2?,
  ): Boolean

  /**
   * Plain write of a waiter's next link with no compare, so it suits a node that is not yet
   * reachable through compareAndSetWaiter.
   */
  abstract fun putNext(
    waiter: N1.g_2,
    next: N1.g_2?,
  )

  /**
   * Plain write of the thread held by a waiter; passing null clears it.
   */
  abstract fun putThread(
    waiter: N1.g_2,
    thread: Thread?,
  )
}

@Composable
fun getLocalColorScheme(): AppColorScheme {
  // Reads the composition local, so it can only be called during composition and returns whatever
  // the nearest provider supplied.
  return LocalAppColorScheme.current
}

@Composable
fun getLocalSpacing(): AppSpacing {
  return LocalAppSpacing.current
}

/**
 * Returns true only when both the node and its coordinator are attached and the position lies
 * inside the root-relative bounds, edges included. Example: topLeft (10,20) and size 100x50 accept
 * x from 10 to 110 and y from 20 to 70, so (110,70) is inside.
 */
fun containsPosition(
  target: P0.g_2,
  position: Offset,
): Boolean {
  if (target.node.isAttached) {
    val coordinator = l1.f_2.x(target).p0.b
    if (coordinator.isAttached) {
      val topLeft = coordinator.positionInRoot()
      // target.a0 supplies the width and height added to the top-left corner below.
      val size = target.a0
      val bottom = size.height + topLeft.y
      if (topLeft.x <= position.x && position.x <= size.width + topLeft.x) {
        if (topLeft.y <= position.y && position.y <= bottom) {
          return true
        }
      }
    }
  }
  return false
}

/**
 * Must run in the producer's own coroutine, because the check compares the context Job with the
 * scope itself. It suspends until the channel closes, and the finally clause runs block both on
 * close and on cancellation.
 */
suspend fun awaitClose(
  scope: ProducerScope<*>,
  block: () -> Unit,
) {
  check(coroutineContext[Job] === scope) { "awaitClose() can only be invoked from the producer context" }
  try {
    suspendCancellableCoroutine<Unit> { continuation ->
      scope.invokeOnClose { continuation.resume(Unit) }
    }
  } finally {
    block()
  }
}

/**
 * Nulls sort before any value. The identity check returns 0 for two nulls, and for the same
 * instance, before compareTo is reached.
 */
fun compareNullable(
  a: Comparable<Any>?,
  b: Comparable<Any>?,
): Int =
  when {
    a === b -> {
      0
    }

    a == null -> {
      -1
    }

    b == null -> {
      1
    }

    else -> {
      a.compareTo(b)
    }
  }

fun createAsyncHandler(looper: Looper): Handler {
  // On API 28 and later the work goes to Q1.c_2.a; the reflection path runs only on older
  // releases.
  if (Build.VERSION.SDK_INT >= 28) {
    return Q1.c_2.a(looper)
  }
  try {
    // Calls the hidden three-argument Handler constructor with true as its boolean argument.
    return Handler::class.java
      .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
      .newInstance(looper, null, true)
  } catch (e: InvocationTargetException) {
    // Unchecked causes are rethrown as they are, so callers see the constructor's own exception;
    // checked causes are wrapped in RuntimeException.
    val cause = e.cause
    if (cause is RuntimeException) {
      throw cause
    }
    if (cause is Error) {
      throw cause
    }
    throw RuntimeException(cause)
  } catch (e: ReflectiveOperationException) {
    // IllegalAccessException, InstantiationException or NoSuchMethodException
    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
    // When the constructor cannot be reached, the code logs a warning and returns an ordinary
    // Handler on the same looper.
    return Handler(looper)
  }
}

/** Draws a filled square and circle into a cached alpha bitmap of twice the radius. */
fun createHandleImage(
  scope: Q0.c_2,
  radius: Float,
): ImageBitmap {
  // The bitmap side is the rounded-up radius doubled; radius 10.3 gives ceil 11 and an edge of 22.
  val edge = ceil(radius).toInt() * 2
  var imageBitmap = q3.f_2.a_3
  var canvas = q3.f_2.b
  var drawScope = q3.f_2.c
  // The cached bitmap is reused when it is at least edge wide and high. It can therefore be larger
  // than edge, and drawSize below uses its full size rather than edge.
  if (imageBitmap == null || canvas == null || edge > imageBitmap.width || edge > imageBitmap.height) {
    imageBitmap = ImageBitmap(edge, edge, ImageBitmapConfig.Alpha8)
    q3.f_2.a_3 = imageBitmap
    canvas = Canvas(imageBitmap)
    q3.f_2.b = canvas
  }
  if (drawScope == null) {
    drawScope = V0.c_2()
    q3.f_2.c = drawScope
  }
  // The draw scope is shared across calls, so its density, direction, canvas and size are saved
  // here and restored after drawing.
  val layoutDirection = scope.a.layoutDirection
  val drawSize = Size(imageBitmap.width.toFloat(), imageBitmap.height.toFloat())
  val drawParams = drawScope.drawParams
  val previousDensity = drawParams.density
  val previousLayoutDirection = drawParams.layoutDirection
  val previousCanvas = drawParams.canvas
  val previousSize = drawParams.size
  drawParams.density = scope
  drawParams.layoutDirection = layoutDirection
  drawParams.canvas = canvas
  drawParams.size = drawSize
  canvas.save()
  // Clears the whole cached bitmap so nothing drawn by an earlier call remains.
  drawScope.drawRect(color = Color.Black, size = drawScope.size, blendMode = BlendMode.Clear)
  // The square covers 0..radius on both axes and the circle is centred at (radius, radius).
  // Together they form a shape with a square top-left corner and round corners elsewhere.
  drawScope.drawRect(color = Color(0xFF000000), topLeft = Offset.Zero, size = Size(radius, radius))
  drawScope.drawCircle(color = Color(0xFF000000), radius = radius, center = Offset(radius, radius))
  canvas.restore()
  drawParams.density = previousDensity
  drawParams.layoutDirection = previousLayoutDirection
  drawParams.canvas = previousCanvas
  drawParams.size = previousSize
  return imageBitmap
}

fun createWorkManager(
  context: Context,
  configuration: h3.c_2,
): i3.s_2 {
  // The task executor built from configuration.c supplies both the serial executor given to the
  // database and the executor shared by trackers, processor and schedulers.
  val workTaskExecutor = s3.a(configuration.c)
  val applicationContext = context.applicationContext
  val serialTaskExecutor = workTaskExecutor.a
  // A boolean resource selects between an unnamed builder, with flag i set, and a builder for the
  // named database file, with its h field set.
  val useInMemoryDatabase = context.resources.getBoolean(2130968582)
  val clock = configuration.d
  val builder: N2.F_2
  if (useInMemoryDatabase) {
    builder = N2.F_2(applicationContext, WorkDatabase::class.java, null)
    builder.i = true
  } else {
    builder = K5.c_2.b(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
    builder.h = A.d_2(applicationContext, 15)
  }
  // Each builder.a call below adds one entry, in the listed order, before b() builds the database.
  builder.f = serialTaskExecutor
  builder.d.add(N2.C_2(clock))
  builder.a(i3.b_2.h)
  builder.a(i3.d_2(applicationContext, 2, 3))
  builder.a(i3.b_2.i)
  builder.a(i3.b_2.j)
  builder.a(i3.d_2(applicationContext, 5, 6))
  builder.a(i3.b_2.k)
  builder.a(i3.b_2.l)
  builder.a(i3.b_2.m)
  builder.a(i3.d_2(applicationContext))
  builder.a(i3.d_2(applicationContext, 10, 11))
  builder.a(i3.b_2.d)
  builder.a(i3.b_2.e)
  builder.a(i3.b_2.f)
  builder.a(i3.b_2.g)
  builder.a(i3.d_2(applicationContext, 21, 22))
  // The p and q flags are set last, just before the database is built.
  builder.p = false
  builder.q = true
  val database = builder.b() as WorkDatabase
  val trackers = o3.l_2(context.applicationContext, workTaskExecutor)
  val processor = i3.c_2(context.applicationContext, configuration, workTaskExecutor, database)
  val systemJobScheduler = l3.e_2(context, database, configuration)
  // Turns on the SystemJobService component before the schedulers are assembled; the log entry
  // that follows records this.
  r3.f_2.a(context, SystemJobService::class.java, true)
  h3.z_2.e().a(i3.g_2.a, "Created SystemJobScheduler and enabled SystemJobService")
  // The system job scheduler comes first in the list, and the j3.c_2 scheduler shares the same
  // processor and trackers.
  val schedulers =
    listOf<i3.e_2>(
      systemJobScheduler,
      j3.c_2(context, configuration, trackers, processor, q3.s_2(processor, workTaskExecutor), workTaskExecutor),
    )
  return i3.s_2(context.applicationContext, configuration, workTaskExecutor, database, schedulers, processor, trackers)
}

/**
 * state.o() packs two floats into one Long. The high 32 bits are read for a horizontal orientation
 * and the low 32 bits otherwise, each turned back into a float with fromBits.
 */
fun mainAxisOffset(state: i0.e_2): Float {
  if (state.k().e == Orientation.Horizontal) {
    return Float.fromBits((state.o() shr 32).toInt())
  }
  return Float.fromBits((state.o() and 0xffffffffL).toInt())
}

fun fallbackOnHandwritingGesture(
  gesture: HandwritingGesture,
  editCommandConsumer: h0.w_2,
): Int {
  // Without fallback text the function returns 3 and sends nothing. Otherwise it commits the text
  // with new cursor position 1, which puts the cursor after the inserted text, and returns 5.
  val fallbackText = gesture.fallbackText ?: return 3
  editCommandConsumer.invoke(CommitTextCommand(fallbackText.toString(), 1))
  return 5
}

/**
 * Walks recursively through nested component managers until it reaches a GeneratedComponent.
 * Class.cast then throws ClassCastException if that component does not implement entryPoint.
 */
fun getEntryPoint(
  entryPoint: Class<*>,
  component: Any,
): Any? {
  if (component is GeneratedComponent) {
    return entryPoint.cast(component)
  }
  if (component !is GeneratedComponentManager<*>) {
    throw IllegalStateException(
      "Given component holder " + component.javaClass.toString() + " does not implement " +
        GeneratedComponent::class.java.toString() + " or " + GeneratedComponentManager::class.java.toString(),
    )
  }
  return getEntryPoint(entryPoint, component.generatedComponent())
}

fun measurePage(
  scope: h0.A_2,
  index: Int,
  childConstraints: Constraints,
  itemProvider: i0.t_2,
  visualPageOffset: IntOffset,
  orientation: Orientation,
  horizontalAlignment: Alignment.Horizontal?,
  verticalAlignment: Alignment.Vertical?,
  layoutDirection: LayoutDirection,
  reverseLayout: Boolean,
  pageAvailableSize: Int,
): i0.j_2 {
  // The key is read from the item provider before the page is measured. Both are stored in the
  // returned page together with the layout options.
  val key = itemProvider.b(index)
  val placeables = scope.b(index, childConstraints)
  return i0.j_2(
    index,
    pageAvailableSize,
    placeables,
    visualPageOffset,
    key,
    orientation,
    horizontalAlignment,
    verticalAlignment,
    layoutDirection,
    reverseLayout,
  )
}

fun getIntOrThrow(
  key: String,
  bundle: Bundle,
): Int {
  // Bundle.getInt returns the default for a missing key or a value of another type. A second read
  // with the opposite default separates a stored Int.MIN_VALUE, which reads back unchanged, from
  // an absent key, which returns each default in turn.
  val value = bundle.getInt(key, Int.MIN_VALUE)
  if (value == Int.MIN_VALUE && bundle.getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
    q3.f_2.d0(key)
  }
  return value
}

/**
 * For opposite-facing sources, 360 is added before the modulo so that inputs from 0 to 359 never
 * produce a negative result. Example: source 90, dest 270 gives (90-270+360)%360 = 180 when
 * opposite and (90+270)%360 = 0 otherwise.
 */
fun getRelativeImageRotation(
  destRotationDegrees: Int,
  sourceRotationDegrees: Int,
  isOppositeFacing: Boolean,
): Int {
  val result =
    if (isOppositeFacing) {
      (sourceRotationDegrees - destRotationDegrees + 360) % 360
    } else {
      (sourceRotationDegrees + destRotationDegrees) % 360
    }
  // The diagnostic line is written only when app.print3.V_2.A accepts level 2 for this tag.
  if (app.print3.V_2.A(2, app.print3.V_2.B("CameraOrientationUtil"))) {
    app.print3.V_2.l(
      "CameraOrientationUtil",
      "getRelativeImageRotation: destRotationDegrees=" + destRotationDegrees + ", sourceRotationDegrees=" +
        sourceRotationDegrees + ", isOppositeFacing=" + isOppositeFacing + ", result=" + result,
    )
  }
  return result
}

fun getBundleOrThrow(
  key: String,
  bundle: Bundle,
): Bundle {
  // A missing key and a key stored with a null value both reach q3.f_2.d0.
  return bundle.getBundle(key) ?: q3.f_2.d0(key)
}

fun getBundleListOrThrow(
  key: String,
  bundle: Bundle,
): ArrayList<Bundle> {
  val clazz = Bundle::class.java
  val list: ArrayList<Bundle>? =
    if (Build.VERSION.SDK_INT >= 34) {
      M1.s_2.c(bundle, key, clazz)
    } else {
      @Suppress("DEPRECATION")
      bundle.getParcelableArrayList(key)
    }
  return list ?: q3.f_2.d0(key)
}

/**
 * Returns true at the first entry whose item is a w1.p_2 and for which w1.j_2.b accepts the
 * whole-text range 0..length together with the entry's start and end. An absent list returns
 * false.
 */
fun hasIntersectingAnnotation(text: w1.h): Boolean {
  val length = text.b.length
  val annotations = text.a_3
  if (annotations != null) {
    for (index in 0 until annotations.size) {
      val range = annotations[index] as w1.g_2
      if (range.a_3 is w1.p_2 && w1.j_2.b(0, length, range.b, range.c)) {
        return true
      }
    }
  }
  return false
}

fun isNullValue(
  key: String,
  bundle: Bundle,
): Boolean {
  // Separates a key stored with null, which gives true, from an absent key, which gives false,
  // since get alone returns null for both.
  @Suppress("DEPRECATION")
  return bundle.containsKey(key) && bundle.get(key) == null
}

fun isNotScrollingForward(
  state: i0.e_2,
  delta: Float,
): Boolean {
  state.k()
  // When state.p() is true the sign of delta is flipped; otherwise the main-axis offset is tested.
  // The result is true when the chosen value is not above zero, which includes NaN. Example: p()
  // true and delta 5 test -5 and return true.
  return !((if (state.p()) -delta else mainAxisOffset(state)) > 0f)
}

@Composable
fun isDarkTheme(): Boolean {
  // Only the night bits of uiMode are compared, so an undefined night mode counts as light.
  return (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

/**
 * word1 must be exactly as long as word2 or one character longer. Characters alternate starting
 * with word1, so "abc" and "xy" give "axbyc" and two empty strings give "".
 */
fun interleaveStrings(
  word1: String,
  word2: String,
): String {
  val diff = word1.length - word2.length
  if (diff < 0 || diff > 1) {
    throw IllegalArgumentException("Invalid input received")
  }

  val sb: StringBuilder = StringBuilder(word1.length + word2.length)

  for (i in word1.indices) {
    sb.append(word1[i])
    if (word2.length > i) {
      sb.append(word2[i])
    }
  }

  return sb.toString()
}

/** Deletes the range, optionally widening it over the whitespace next to it. */
fun performDeletion(
  range: TextRange,
  text: w1.h,
  adjustRange: Boolean,
  editCommandConsumer: h0.w_2,
) {
  var finalRange = range
  if (adjustRange) {
    var start = range.start
    var end = range.end
    // At the very start or end of the text, code point 10 is used instead of a read from the text,
    // so the tests below still have a value at the edges.
    var codePointBefore = if (start > 0) Character.codePointBefore(text, start) else 10
    var codePointAfter = if (end < text.b.length) Character.codePointAt(text, end) else 10
    // Only one side is widened. The start moves back over code points that q3.f_2.c0 accepts when
    // the code point after the range passes b0 or Z; otherwise the mirrored test may move the end
    // forward.
    if (q3.f_2.c0(codePointBefore) && (q3.f_2.b0(codePointAfter) || q3.f_2.Z(codePointAfter))) {
      do {
        start -= Character.charCount(codePointBefore)
        // Stops at offset 0 before reading further back, because codePointBefore cannot read
        // before the first character.
        if (start == 0) {
          break
        }
        codePointBefore = Character.codePointBefore(text, start)
      } while (q3.f_2.c0(codePointBefore))
      finalRange = TextRange(start, end)
    } else if (q3.f_2.c0(codePointAfter) && (q3.f_2.b0(codePointBefore) || q3.f_2.Z(codePointBefore))) {
      do {
        end += Character.charCount(codePointAfter)
        // Stops at the text length for the same reason, before codePointAt would read past the
        // end.
        if (end == text.b.length) {
          break
        }
        codePointAfter = Character.codePointAt(text, end)
      } while (q3.f_2.c0(codePointAfter))
      finalRange = TextRange(start, end)
    }
  }
  // Placing the cursor at the range end and deleting length characters before it removes exactly
  // finalRange. Both commands go to the consumer in a single o0.p_2 batch.
  val commands =
    arrayOf<EditCommand>(
      SetSelectionCommand(finalRange.end, finalRange.end),
      DeleteSurroundingTextCommand(finalRange.length, 0),
    )
  editCommandConsumer.invoke(o0.p_2(commands))
}

fun offsetBy(
  offset: Offset,
  intOffset: IntOffset,
): Offset {
  // The integer components are widened to Float and added to each axis.
  return Offset(offset.x + intOffset.x, offset.y + intOffset.y)
}

@Composable
fun AddMoneyScreen(
  onBack: () -> Unit,
  onOpenHistory: () -> Unit,
  onDone: () -> Unit,
  viewModel: AddMoneyViewModel = hiltViewModel(),
) {
  val uiState = viewModel.uiState.collectAsStateWithLifecycle()
  val context = LocalContext.current
  val snackbarHostState = remember { SnackbarHostState() }
  // rememberSaveable keeps the typed amount across configuration changes and process recreation.
  val amountInput = rememberSaveable { mutableStateOf("") }
  // The value is null when the context is not an Activity itself, for example a wrapping context,
  // and startCheckout receives that null.
  val activity = context as? Activity

  // Reruns startCheckout each time the order in the UI state changes, and cancels the previous
  // run.
  LaunchedEffect(uiState.value.order) {
    startCheckout(viewModel, activity, uiState)
  }
  // The null key makes the effect run once while the screen stays in composition;
  // bindCheckoutResult must supply the disposal result.
  DisposableEffect(null) {
    bindCheckoutResult(viewModel)
  }
  LaunchedEffect(uiState.value.status) {
    handleStatusChange(context, uiState, amountInput)
  }
  LaunchedEffect(uiState.value.message) {
    showMessage(uiState, snackbarHostState, viewModel)
  }

  // The branches depend on enum declaration order: ordinal 3 shows the processing screen and
  // ordinal 4 the success screen. Reordering the enum changes which screen appears.
  when (uiState.value.status.ordinal) {
    3 -> {
      ProcessingScreen()
    }

    4 -> {
      PaymentSuccessScreen(
        uiState.value.amount,
        uiState.value.walletBalance,
        onDone = { completeTopUp(viewModel, onDone) },
      )
    }

    else -> {
      Scaffold(
        bottomBar = { AddMoneyBottomBar(viewModel, amountInput, uiState) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.background,
      ) { innerPadding ->
        AddMoneyContent(innerPadding, onBack, uiState, onOpenHistory, amountInput)
      }
    }
  }
}

@Composable
fun ErrorButton(
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
) {
  // Full width and a fixed 52dp height match PrimaryButton and SecondaryButton; the error colour
  // pair marks the action as destructive.
  Button(
    onClick = onClick,
    modifier = modifier.fillMaxWidth().height(52.dp),
    enabled = enabled,
    shape = MaterialTheme.shapes.medium,
    colors =
      ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.error,
        contentColor = MaterialTheme.colorScheme.onError,
      ),
  ) {
    ErrorButtonContent()
  }
}

@Composable
fun HandlePopup(
  positionProvider: q0.n_2,
  handleReferencePoint: Alignment,
  content: @Composable () -> Unit,
) {
  // The positioner is rebuilt only when the reference point or provider changes, so the popup
  // keeps the same instance across other recompositions.
  val popupPositioner =
    remember(handleReferencePoint, positionProvider) {
      q0.m_2(handleReferencePoint, positionProvider)
    }
  Popup(
    popupPositionProvider = popupPositioner,
    onDismissRequest = null,
    properties = PopupProperties(focusable = false, securePolicy = SecureFlagPolicy.Inherit, clippingEnabled = false),
    content = content,
  )
}

@Composable
fun rememberStateHolder(): J0.h {
  // The holder is restored through the J0.h.e saver. The registry is assigned again on every
  // composition, so the holder always uses the current one.
  val holder = rememberSaveable(saver = J0.h.e, init = J0.i_2.b)
  holder.c = LocalSaveableStateRegistry.current
  return holder
}

@Composable
fun AddMoneyHeader(onBack: () -> Unit) {
  Row(
    modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 4.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    IconButton(
      onClick = onBack,
      modifier = Modifier.padding(end = 4.dp),
    ) {
      AddMoneyBackIcon()
    }
    // Weight 1f gives the titles the width left after the back button, which is why both texts
    // ellipsize on one line.
    Column(modifier = Modifier.weight(1f)) {
      Text(
        text = "Add Money",
        fontWeight = FontWeight.SemiBold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.titleLarge,
      )
      Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
          text = "Instant wallet top-up",
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = MaterialTheme.typography.bodySmall,
        )
        Spacer(Modifier.width(10.dp))
        SecureBadge()
      }
    }
  }
}

fun roundToIntOffset(offset: Offset): IntOffset {
  // Math.round rounds halves up, so (-1.5, 2.5) becomes (-1, 3).
  return IntOffset(Math.round(offset.x), Math.round(offset.y))
}

@Composable
fun InfoDialog(
  type: InfoDialogType,
  onDismiss: () -> Unit,
) {
  val isDark = isDarkTheme()
  // The dialog, panel and text colours are fixed values chosen by isDarkTheme rather than taken
  // from the Material scheme.
  val containerColor = Color(if (isDark) 0xFF0F172A else 0xFFFFFFFF)
  val textColor = if (isDark) Color(0xFFE2E8F0) else Color(0xFF1E293B)
  val panelColor = Color(if (!isDark) 0xFFF8FAFC else 0xFF1E293B)
  Dialog(onDismissRequest = onDismiss) {
    InfoDialogContent(isDark, containerColor, type, onDismiss, panelColor, textColor)
  }
}

fun <T> setResultOrApiException(
  status: Status,
  result: T?,
  taskCompletionSource: TaskCompletionSource<T>,
) {
  if (status.isSuccess) {
    // TaskCompletionSource.setResult throws if the task is already complete;
    // trySetResultOrApiException is the variant that does not throw.
    taskCompletionSource.setResult(result)
    return
  }
  // A failed status becomes the exception built by F_2.k, which completes the task as failed.
  taskCompletionSource.setException(com.google.android.gms.common.internal.F_2.k(status))
}

@Composable
fun MenuSection(
  items: List<MenuItem>,
  modifier: Modifier = Modifier,
) {
  val isDark = isDarkTheme()
  // Dark mode uses a fixed colour, while light mode follows the theme surface colour.
  val containerColor = if (isDark) Color(0xFF1E293B) else MaterialTheme.colorScheme.surface
  Surface(
    modifier = modifier.fillMaxWidth(),
    shape = RoundedCornerShape(22.dp),
    color = containerColor,
  ) {
    MenuSectionContent(items)
  }
}

fun createOptionsFlow(
  selectedGamesList: List<B.O_2>,
  stateFlowTokenProvider: D.m_2,
  flowTokenProvider: D.f_2,
): N1.l_2 {
  // Each selected game contributes the result of E.i_2.d(it.c()). The list is copied into an
  // ArrayList and then passed through E.m_2, E.e_2 and B.P_2, with q3.f_2.T applied after the last
  // two stages.
  val stateFlows =
    selectedGamesList.map {
      E.i_2.d(it.c())
    }
  val mutaleStateFlows = E.m_2(ArrayList(stateFlows), false, C5.c_2.q())
  val stateFlowFlatten = q3.f_2.T(E.e_2(mutaleStateFlows, flowTokenProvider, 5000L))
  return q3.f_2.T(B.P_2(stateFlowFlatten, stateFlowTokenProvider, selectedGamesList, 0))
}

@Composable
fun MenuRow(item: MenuItem) {
  val isDark = isDarkTheme()
  Row(
    modifier =
      Modifier
        .fillMaxWidth()
        .clickable(onClick = item.onClick)
        .padding(horizontal = 16.dp, vertical = 13.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The icon background is the item's tint at low alpha, slightly stronger in dark mode so it
    // stays visible.
    val iconBackground = item.tint.copy(alpha = if (isDark) 0.18f else 0.12f)
    Surface(
      modifier = Modifier.size(40.dp),
      shape = CircleShape,
      color = iconBackground,
    ) {
      MenuRowIcon(item)
    }
    Spacer(Modifier.size(16.dp))
    Text(
      text = item.title,
      modifier = Modifier.weight(1f),
      color = MaterialTheme.colorScheme.onSurface,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = MaterialTheme.typography.bodyLarge.copy(fontSize = 15.sp, fontWeight = FontWeight.Medium),
    )
    Icon(
      imageVector = app.printer.ui.L_2.O(),
      contentDescription = null,
      modifier = Modifier.size(20.dp),
      tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
    )
  }
}

fun surfaceRotationToDegrees(rotation: Int): Int =
  when (rotation) {
    0 -> 0
    1 -> 90
    2 -> 180
    3 -> 270
    else -> throw IllegalArgumentException(com.google.android.recaptcha.internal.a.x("Unsupported surface rotation: ", rotation))
  }

@Composable
fun PaymentScreen(
  onPayClick: () -> Unit,
  onBiometricEnable: () -> Unit,
  onCreditPoints: () -> Unit,
  onProfileClick: () -> Unit,
  onPointsClick: () -> Unit,
  onNavigateToWallet: () -> Unit,
  onNavigateToScanQr: () -> Unit,
  onNavigateToUpi: () -> Unit,
  onNavigateToBank: () -> Unit,
  onNavigateToSettings: () -> Unit,
  onNavigateToCardAdd: () -> Unit,
  onNavigateToCardPayments: () -> Unit,
  onGetRewards: () -> Unit,
  onSubmitRewards: () -> Unit,
  onNavigateToGames: () -> Unit,
  viewModel: PaymentViewModel = hiltViewModel(),
) {
  val uiState = viewModel.uiState.collectAsStateWithLifecycle()
  // A null value means no dialog is shown. Dismissing resets it to null, and the content sets it
  // to open a dialog.
  val activeDialog = remember { mutableStateOf<InfoDialogType?>(null) }

  // The non-null check happens in the same composition that reads the value, so the !! below
  // cannot fail.
  if (activeDialog.value != null) {
    InfoDialog(
      activeDialog.value!!,
      onDismiss = { activeDialog.value = null },
    )
  }

  Scaffold(
    containerColor = MaterialTheme.colorScheme.background,
    content = { innerPadding ->
      PaymentScreenContent(
        innerPadding,
        uiState,
        activeDialog,
        viewModel,
        onNavigateToSettings,
        onPayClick,
        onBiometricEnable,
        onCreditPoints,
        onProfileClick,
        onPointsClick,
        onNavigateToWallet,
        onNavigateToScanQr,
        onNavigateToUpi,
        onNavigateToBank,
        onGetRewards,
        onNavigateToGames,
      )
    },
  )
}

/** Maps a handwriting gesture granularity to the text granularity: word is 1, anything else is character (0). */
fun toTextGranularity(granularity: Int): Int =
  when (granularity) {
    1 -> 1
    2 -> 0
    else -> 0
  }

@Composable
fun PackCard(
  pack: CoinPack,
  selected: Boolean,
  onClick: () -> Unit,
) {
  val targetBorderColor =
    if (selected) {
      // Only the selected border uses a fixed accent; animateColorAsState fades between the two
      // targets when selection changes.
      Color(if (isDarkTheme()) 0xFF9E86FF else 0xFF5B3FE0)
    } else {
      MaterialTheme.colorScheme.outlineVariant
    }
  val borderColor = animateColorAsState(targetBorderColor, label = "packBorder")
  Surface(
    onClick = onClick,
    modifier = Modifier.fillMaxWidth(),
    shape = RoundedCornerShape(20.dp),
    color = MaterialTheme.colorScheme.surface,
    border = BorderStroke(if (selected) 1.5.dp else 1.dp, borderColor.value),
  ) {
    PackCardContent(pack, selected)
  }
}

fun <T> trySetResultOrApiException(
  status: Status,
  result: T?,
  taskCompletionSource: TaskCompletionSource<T>,
): Boolean {
  if (status.isSuccess) {
    // Returns false instead of throwing when the task is already complete, so repeated callbacks
    // can be ignored.
    return taskCompletionSource.trySetResult(result)
  }
  return taskCompletionSource.trySetException(com.google.android.gms.common.internal.F_2.k(status))
}

@Composable
fun PackSummaryBar(
  pack: CoinPack,
  selected: Boolean,
  onClick: () -> Unit,
) {
  Surface(
    color = MaterialTheme.colorScheme.surface,
    shadowElevation = 12.dp,
  ) {
    PackSummaryContent(onClick, selected, pack)
  }
}

@Composable
fun IconBadge(color: Color) {
  Surface(
    shape = CircleShape,
    color = color.copy(alpha = 0.12f),
  ) {
    IconBadgeContent(color)
  }
}

@Composable
fun BonusBanner(
  count: Int,
  onClick: () -> Unit,
) {
  val accentColor = Color(if (isDarkTheme()) 0xFF9E86FF else 0xFF5B3FE0)
  Surface(
    modifier = Modifier.fillMaxWidth(),
    shape = RoundedCornerShape(20.dp),
    color = accentColor.copy(alpha = 0.08f),
  ) {
    BonusBannerContent(count, onClick)
  }
}

@Composable
fun InfoTile(
  title: String,
  value: String,
  containerColor: Color,
  contentColor: Color,
) {
  Surface(
    modifier = Modifier.fillMaxWidth(),
    shape = RoundedCornerShape(14.dp),
    color = containerColor,
  ) {
    InfoTileContent(title, value, contentColor)
  }
}

@Composable
fun PredictiveBackHandler(
  enabled: Boolean,
  onBack: suspend (progress: Flow<BackEventCompat>) -> Unit,
) {
  // rememberUpdatedState lets the long-lived callback see the newest onBack without being
  // recreated.
  val currentOnBack = rememberUpdatedState(onBack)
  val onBackScope = rememberCoroutineScope()
  val onBackCallback =
    remember {
      // The callback is created once with the first enabled value. Later values come through the
      // LaunchedEffect below.
      c.l_2(enabled).apply {
        d = onBackScope
        e = currentOnBack.value
      }
    }
  // remember is used only for its side effect: when onBack or the scope changes, the block copies
  // them into the existing callback.
  remember(currentOnBack.value, onBackScope) {
    onBackCallback.e = currentOnBack.value
    onBackCallback.d = onBackScope
  }
  LaunchedEffect(enabled) {
    onBackCallback.isEnabled = enabled
  }
  // checkNotNull throws IllegalStateException with this message when no dispatcher owner is
  // provided.
  val backDispatcher =
    checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
      "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }.onBackPressedDispatcher
  val lifecycleOwner = LocalLifecycleOwner.current
  DisposableEffect(lifecycleOwner, backDispatcher) {
    // Registering with the lifecycle owner means the dispatcher routes back events only while that
    // lifecycle is started. The callback is removed when the owner or dispatcher changes or the
    // composable leaves.
    backDispatcher.addCallback(lifecycleOwner, onBackCallback)
    onDispose { onBackCallback.remove() }
  }
}

@Composable
fun PrimaryButton(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  loading: Boolean = false,
  icon: ImageVector? = null,
) {
  Button(
    onClick = onClick,
    modifier = modifier.fillMaxWidth().height(52.dp),
    enabled = enabled && !loading,
    shape = MaterialTheme.shapes.medium,
  ) {
    PrimaryButtonContent(loading, icon, text)
  }
}

@Composable
fun SecondaryButton(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  icon: ImageVector? = null,
) {
  OutlinedButton(
    onClick = onClick,
    modifier = modifier.fillMaxWidth().height(52.dp),
    enabled = enabled,
    shape = MaterialTheme.shapes.medium,
  ) {
    SecondaryButtonContent(icon, text)
  }
}

@Composable
fun SecureBadge() {
  Row(
    horizontalArrangement = Arrangement.spacedBy(7.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    val accentColor = Color(if (isDarkTheme()) 0xFF9E86FF else 0xFF5B3FE0)
    Surface(
      shape = RoundedCornerShape(8.dp),
      color = accentColor,
    ) {
      SecureBadgeIcon()
    }
    Column {
      Text(
        text = "100% Secure",
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
        style = MaterialTheme.typography.labelLarge,
      )
      Text(
        text = "via UPI / Razorpay",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        maxLines = 1,
        style = MaterialTheme.typography.labelMedium,
      )
    }
  }
}

@Composable
fun SelectionHandle(
  offsetProvider: q0.n_2,
  isStartHandle: Boolean,
  direction: ResolvedTextDirection,
  handlesCrossed: Boolean,
  minTouchTargetSize: DpSize = DpSize.Unspecified,
  lineHeight: Float,
  modifier: Modifier,
) {
  // The handle points left when it sits at the visual start of the selection.
  val isLeft =
    if (isStartHandle) {
      (direction == ResolvedTextDirection.Ltr && !handlesCrossed) ||
        (direction == ResolvedTextDirection.Rtl && handlesCrossed)
    } else {
      !(
        (direction == ResolvedTextDirection.Ltr && !handlesCrossed) ||
          (direction == ResolvedTextDirection.Rtl && handlesCrossed)
      )
    }
  // M0.a.b is used for a left-pointing handle and M0.a.a otherwise, and the result is passed to
  // HandlePopup as the reference point.
  val alignment = if (isLeft) M0.a.b else M0.a.a
  val semanticsProperties: SemanticsPropertyReceiver.() -> Unit =
    remember(isStartHandle, offsetProvider, isLeft) {
      q0.e_2(offsetProvider, isStartHandle, isLeft)
    }
  val semanticsModifier = modifier.semantics(mergeDescendants = false, properties = semanticsProperties)
  val viewConfiguration = LocalViewConfiguration.current
  HandlePopup(offsetProvider, alignment) {
    HandleContent(viewConfiguration, minTouchTargetSize, isLeft, semanticsModifier, offsetProvider)
  }
}

@Composable
fun SelectionHandleIcon(
  modifier: Modifier,
  iconVisible: () -> Boolean,
  isLeft: Boolean,
) {
  // The spacer is sized from app.printer.ui.C_2.a and b, and M0.a.a combines it with the q0.h
  // modifier built from visibility and side.
  Spacer(M0.a.a(modifier.size(app.printer.ui.C_2.a, app.printer.ui.C_2.b), q0.h(iconVisible, isLeft)))
}

@Composable
fun SelectionIndicator(selected: Boolean) {
  if (selected) {
    val accentColor = Color(if (isDarkTheme()) 0xFF9E86FF else 0xFF5B3FE0)
    // Both states use the same 26dp circle, so toggling selection does not shift the layout.
    Surface(
      modifier = Modifier.size(26.dp),
      shape = CircleShape,
      color = accentColor,
    ) {
      SelectedIndicatorIcon()
    }
  } else {
    Surface(
      modifier = Modifier.size(26.dp),
      shape = CircleShape,
      color = Color.Transparent,
      border = BorderStroke(1.5.dp, MaterialTheme.colorScheme.outlineVariant),
    ) {
      UnselectedIndicatorIcon()
    }
  }
}

@Composable
fun PaymentSuccessScreen(
  amount: Int,
  balance: Int,
  onDone: () -> Unit,
) {
  Surface(
    modifier = Modifier.fillMaxSize(),
    color = MaterialTheme.colorScheme.background,
  ) {
    PaymentSuccessContent(balance, amount, onDone)
  }
}

@Composable
fun TopUpFeatures() {
  // The feature list is rebuilt on each composition because it is not remembered.
  val features =
    listOf(
      TopUpFeature(q6.O_2.G(), "Secure Payment", "Razorpay protected"),
      TopUpFeature(q0.d0_2.b0(), "Instant Credit", "Added after payment"),
      TopUpFeature(q6.v_2.G(), "No Expiry", "Use anytime"),
    )
  Surface(
    modifier = Modifier.fillMaxWidth(),
    shape = RoundedCornerShape(20.dp),
    color = MaterialTheme.colorScheme.surface,
    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
  ) {
    TopUpFeaturesContent(features)
  }
}

@Composable
fun BalanceCard(
  title: String,
  subtitle: String,
  label: String,
  value: String,
  count: Int,
  highlighted: Boolean,
  onClick: () -> Unit,
  onAction: () -> Unit,
) {
  val contentColor = MaterialTheme.colorScheme.onPrimaryContainer
  // Surface onClick makes the whole card clickable; onAction goes separately to the inner content.
  Surface(
    onClick = onClick,
    modifier = Modifier.fillMaxWidth(),
    shape = RoundedCornerShape(24.dp),
    color = MaterialTheme.colorScheme.primaryContainer,
  ) {
    BalanceCardContent(highlighted, contentColor, onAction, label, value, title, subtitle, count)
  }
}

@Composable
fun PromoCard(
  text: String,
  onAction: () -> Unit,
  onClick: () -> Unit,
) {
  // Uses fixed dark colours whatever the theme; the placeholder below uses the same shape, colour
  // and border, so swapping them does not move the layout.
  Surface(
    modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
    shape = RoundedCornerShape(26.dp),
    color = Color(0xFF0F172A),
    border = BorderStroke(1.dp, Color(0xFF334155).copy(alpha = 0.5f)),
  ) {
    PromoCardContent(onAction, text)
  }
}

@Composable
fun PromoCardPlaceholder() {
  Surface(
    modifier = Modifier.fillMaxWidth(),
    shape = RoundedCornerShape(26.dp),
    color = Color(0xFF0F172A),
    border = BorderStroke(1.dp, Color(0xFF334155).copy(alpha = 0.5f)),
  ) {
    PromoPlaceholderContent()
  }
}

@Composable
fun ProcessingScreen() {
  Surface(
    modifier = Modifier.fillMaxSize(),
    color = MaterialTheme.colorScheme.background,
  ) {
    ProcessingContent()
  }
}

package com.zaltevik.print

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import com.zaltevik.feature.payment.upi.ZaltevikPaymentCallbacks
import com.zaltevik.print.navigation.AppViewModel
import com.zaltevik.print.navigation.MainActivityContent
import com.zaltevik.print.navigation.SessionState
import com.zaltevik.print.navigation.SetupState
import com.zaltevik.print.navigation.SharedDocumentState
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import theme.PrinstaTheme

/**
 * App entry point. State lives in [AppViewModel]; the UI is set up in [onCreate].
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), PaymentResultWithDataListener {

    private val appViewModel: AppViewModel by viewModels()

    /** Holds the most recent [onNewIntent] delivery until the nav controller has handled it. */
    private val newIntents = MutableStateFlow<Intent?>(null)

    /**
     * The splash screen is installed before super.onCreate and stays up while the session is
     * restoring or the setup state is still unknown.
     */
    override final fun onCreate(
        savedInstanceState: Bundle?
    ): Unit {
        // The condition is polled on every frame until it returns false, so reading the current
        // StateFlow values keeps the splash up until both states have resolved.
        installSplashScreen().setKeepOnScreenCondition {
            appViewModel.sessionState.value == SessionState.Restoring ||
                appViewModel.setupState.value == SetupState.Unknown
        }

        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
        )
        // This property only exists from API 29. Without setting it to false, the system draws a
        // translucent scrim behind the navigation bar despite the transparent style above.
        if (Build.VERSION.SDK_INT >= 29) {
            window.isNavigationBarContrastEnforced = false
        }

        super.onCreate(savedInstanceState)
        if (intent != null) {
            // The share link is only remembered on a fresh start, not on recreation.
            if (savedInstanceState == null) {
                appViewModel.rememberShareLink(intent)
            }
            // The application context is passed, so the view model is not handed this activity.
            appViewModel.handleShareIntent(applicationContext, intent)
        }

        setContent {
            val isDark = isSystemInDarkTheme()
            val sharedDocumentState by appViewModel.sharedDocumentState.collectAsStateWithLifecycle()
            /** Status and navigation bar icons are dark on a light theme and light on a dark one. */
            SideEffect {
                WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !isDark
                WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = !isDark
            }
            PrinstaTheme(darkTheme = isDark) {
                val navController = rememberNavController()
                // Intents from onNewIntent are passed to the nav controller once, then cleared.
                LaunchedEffect(navController) {
                    // Only onNewIntent deliveries pass through this flow; the launch intent is
                    // never put into it. Because it is a StateFlow, two quick deliveries may
                    // collapse into the latest one.
                    newIntents.collect { intent ->
                        if (intent == null) return@collect
                        // Cleared before handling, so a later collection of the same flow does not
                        // replay an intent that was already routed.
                        newIntents.value = null
                        navController.handleDeepLink(intent)
                    }
                }
                MainActivityContent(
                    appViewModel = appViewModel,
                    navController = navController,
                    sharedDocumentState = sharedDocumentState,
                )
                val errorState = sharedDocumentState as? SharedDocumentState.Error
                if (errorState != null) {
                    AlertDialog(
                        onDismissRequest = appViewModel::consumeSharedDocument,
                        confirmButton = {
                            TextButton(onClick = appViewModel::consumeSharedDocument) {
                                Text(text = "OK")
                            }
                        },
                        text = { Text(text = errorState.message) },
                    )
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent): Unit {
        super.onNewIntent(intent)
        // Stored even before composition starts, so the LaunchedEffect collector picks it up once
        // it runs.
        newIntents.value = intent
        // Every new delivery is remembered, unlike onCreate, which skips this on recreation.
        appViewModel.rememberShareLink(intent)
        appViewModel.handleShareIntent(applicationContext, intent)
    }

    /** Razorpay payment results are forwarded to [ZaltevikPaymentCallbacks]. */
    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?): Unit =
        ZaltevikPaymentCallbacks.onPaymentSuccess(razorpayPaymentId, paymentData)

    override fun onPaymentError(errorCode: Int, message: String?, paymentData: PaymentData?): Unit =
        ZaltevikPaymentCallbacks.onPaymentError(errorCode, message, paymentData)

    /** The clipboard is checked for a share link whenever the window gains focus. */
    override fun onWindowFocusChanged(hasFocus: Boolean): Unit {
        super.onWindowFocusChanged(hasFocus)
        // Android 10 and later only let the focused app read the clipboard, so the check runs only
        // when focus is gained, never when it is lost.
        if (!hasFocus) return
        appViewModel.checkClipboardForShareLink()
    }
}

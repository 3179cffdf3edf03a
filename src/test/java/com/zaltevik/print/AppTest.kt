package com.zaltevik.print

import android.Manifest
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.google.mlkit.common.internal.MlKitInitProvider
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStub
import stubs.gms.GoogleSignInStandIn

/**
 * The app as a user starts it: MainActivity through the real application and DI graph, against the backend
 * stand-in, which each test class starts on a loopback port and points the app at.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {
    companion object {
        lateinit var backend: BackendStub
        private var mlKitStarted = false

        @JvmStatic @BeforeClass
        fun startBackend() {
            backend = BackendStub.start()
            System.setProperty("zaltevik.api.url", backend.baseUrl)
            System.setProperty("zaltevik.update.url", backend.baseUrl + "version.json")
        }

        @JvmStatic @AfterClass
        fun stopBackend() = backend.stop()
    }

    @get:Rule val compose = createEmptyComposeRule()

    lateinit var scenario: ActivityScenario<MainActivity>

    val activity: MainActivity
        get() {
            lateinit var current: MainActivity
            scenario.onActivity { current = it }
            return current
        }

    /** Starts ML Kit's init provider once, as a device does when the app's process starts (Robolectric starts none), then MainActivity. */
    fun launch() {
        if (!mlKitStarted) Robolectric.setupContentProvider(MlKitInitProvider::class.java, "com.zaltevik.print.mlkitinitprovider")
        mlKitStarted = true
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    @After
    fun close() {
        if (this::scenario.isInitialized) scenario.close()
    }

    fun waitForText(text: String, timeoutMs: Long = 15_000) = compose.waitUntil(timeoutMs) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** The user grants the setup permissions (as the system dialog would) and starts; the app goes to login. */
    fun passSetup() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS,
        )
        launch()
        waitForText("Start Printing")
        compose.onNodeWithText("Start Printing").performClick()
        waitForText("Continue with Google")
    }

    /** Setup, then Google sign-in as [email] through the sign-in stand-in. */
    fun signIn(email: String) {
        passSetup()
        compose.onNodeWithText("Continue with Google").performClick()
        compose.waitForIdle()
        GoogleSignInStandIn.answer(activity, email)
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Continue with Google").fetchSemanticsNodes().isEmpty() }
    }
}

package app.network

import androidx.test.core.app.ApplicationProvider
import app.error.ApiSuccess
import app.error.Failure
import app.error.Http
import app.error.Unauthorized
import app.logexport.LogCategory
import app.logexport.LogLevel
import app.logexport.Logger2
import app.persistence.SessionManager
import com.zaltevik.core.data.remote.dto.GoogleLoginRequest
import com.zaltevik.core.data.remote.dto.GoogleUserInfo
import com.zaltevik.core.data.remote.dto.SpendPointsRequest
import com.zaltevik.print.di.AppModule
import data.ApiInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.backend.BackendStub

/** The app's API layer (base-URL setting, session interceptor, call wrapper) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendApiTest {
    private val server = BackendStub.start()
    private val logger = object : Logger2 {
        override fun log(level: LogLevel, category: LogCategory, message: String, data: Map<String, Any?>?,
                         throwable: Throwable?, tag: String?, durationMs: Long?) = Unit
    }
    /**
     * With explicitNulls = false, null properties are left out of encoded request bodies.
     */
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }
    private val session = SessionManager(ApplicationProvider.getApplicationContext(), logger, Dispatchers.IO)
    private val api: AppApiService
    private val caller = ApiResponseHandler(logger, json)

    /**
     * Property initialisers and init run in declaration order, so server and session already exist
     * here.
     */
    init {
        // This must be set before provideApiBaseUrl is called below, or the client would be built
        // against another address.
        System.setProperty("zaltevik.api.url", server.baseUrl)
        api = Retrofit.Builder()
            .baseUrl(AppModule.provideApiBaseUrl())
            .client(OkHttpClient.Builder().addInterceptor(ApiInterceptor(session, 0)).build())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build().create(AppApiService::class.java)
    }

    @After
    fun stop() {
        // Clearing the property keeps a later test from picking up this stopped server's URL.
        System.clearProperty("zaltevik.api.url")
        server.stop()
    }

    @Test
    fun signInThenAuthenticatedCallsAndTheirErrors() = runBlocking {
        // No token has been stored yet, so the interceptor sends none and the call maps to
        // Unauthorized.
        val missing = caller.callWithRetry("me") { api.getMe() }
        assertTrue((missing as Failure).error is Unauthorized)

        val email = "reader@example.com"
        val login = caller.callWithRetry("login") {
            // The token string is built from the email, and the check on getMe below expects the
            // account to carry that same email.
            api.loginWithGoogle(GoogleLoginRequest("stub-google:$email", GoogleUserInfo(email)))
        }
        // The token must be in the session before the next call, because the interceptor reads it
        // from there.
        session.storeToken((login as ApiSuccess).value.token)
        val me = caller.callWithRetry("me") { api.getMe() }
        assertEquals(email, (me as ApiSuccess).value.user.email)

        val spend = caller.callWithRetry("spend") {
            // An amount of 10,000,000 paise, ₹100,000, is refused with HTTP 402, which reaches the
            // caller as Http with that code.
            api.spendPoints(SpendPointsRequest("k1", amountPaise = 10_000_000, documentName = "big.pdf"))
        }
        assertEquals(402, ((spend as Failure).error as Http).code)
    }
}

package app.printer

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import app.error.ApiSuccess
import app.models.Printer
import app.print2.str
import app.printing.OtherAppFiles
import app.printing.PrinterRepository
import app.printing.expectText
import app.printing.pickFromHome
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.zaltevik.print.AppTest
import com.zaltevik.print.DaggerZaltevikApplication_HiltComponents_SingletonC
import com.zaltevik.print.ZaltevikApplication
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.backend.BackendStub
import stubs.backend.GOOGLE_TOKEN_PREFIX
import stubs.ipp.IppPrinterStub

/** A points-paid order of a one-page PDF at [printerId], placed by [email] through the backend's API; its order code. */
fun queuedOrder(backend: BackendStub, email: String, printerId: String): String {
    val http = OkHttpClient()
    fun post(path: String, body: RequestBody, token: String? = null): JsonObject {
        val request = Request.Builder().url(backend.baseUrl + path).post(body)
        token?.let { request.header("Authorization", "Bearer $it") }
        return http.newCall(request.build()).execute().use { Json.parseToJsonElement(it.body!!.string()).jsonObject }
    }
    fun json(text: String) = text.toRequestBody("application/json".toMediaType())
    val token = post("api/auth/google", json("""{"credential":"$GOOGLE_TOKEN_PREFIX$email","userInfo":{"email":"$email"}}"""))["token"].str()
    val pdf = "%PDF-1.4\n1 0 obj << /Type /Page >> endobj\n%%EOF".toByteArray()
    val upload = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("file", "Queue.pdf", pdf.toRequestBody("application/pdf".toMediaType())).build()
    val tempKey = post("api/documents/upload", upload, token)["tempKey"].str()
    val order = post("api/orders/from-temp", json("""{"tempKey":"$tempKey","printerId":"$printerId","copies":1,"payWithPoints":true}"""), token)
    return order["order"]!!.jsonObject["orderCode"].str()
}

/** The printer a scanned QR [payload] names becomes the chosen printer (the scan screen's step; its camera can't run here). */
fun AppTest.choosePrinter(payload: String) {
    val di = (activity.application as ZaltevikApplication).generatedComponent() as DaggerZaltevikApplication_HiltComponents_SingletonC.SingletonCImpl
    val printers = di.printerRepositoryImplProvider.get() as PrinterRepository
    runBlocking { printers.upsertPrinter((printers.resolvePrinter(payload) as ApiSuccess<*>).value as Printer) }
}

/** The device is on a Wi-Fi network with validated internet, which the engine waits for before it prints. */
fun AppTest.online() {
    val cm = activity.getSystemService(ConnectivityManager::class.java)
    shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(cm).setNetworkCapabilities(cm!!.activeNetwork, caps)
}

/** The device is online and the printer stand-in, named by its QR payload with ip/port, is the connected printer. */
fun AppTest.connectPrinter(printer: IppPrinterStub) {
    online()
    choosePrinter("""{"id":"prn-1","name":"Library Laser","ip":"127.0.0.1","port":${printer.port}}""")
}

/** A printer stand-in that is stopped, out of paper and refuses jobs. */
fun outOfPaperPrinter(): IppPrinterStub = IppPrinterStub.start().apply {
    state = 5
    stateReasons = "media-empty-error"
    acceptingJobs = false
}

/** The demo account, with [printer] connected, picks a one-page PDF named [name] and pays for its print. */
fun AppTest.payForOnePage(printer: IppPrinterStub, name: String) {
    signIn("demo@example.com")
    connectPrinter(printer)
    OtherAppFiles.install()
    pickFromHome(OtherAppFiles.pdf(name, 1))
    expectText("Library Laser")
    expectText("Pay ₹")
    compose.onNodeWithText("Pay ₹", substring = true).performScrollTo().performClick()
}

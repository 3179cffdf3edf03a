package app.printer

import android.location.Location
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.printing.expectText
import com.zaltevik.print.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowScanResult
import java.time.Duration

/** The Printers tab lists the registry's printers nearest first (by the phone's last known location). */
class NearbyPrintersTest : AppTest() {
    @Test
    fun registryPrintersNearestFirst() {
        // The phone stands at the library; the cafe printer is about 150 m away (and first by name).
        val phone = RuntimeEnvironment.getApplication()
        val locations = phone.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.9716; longitude = 77.5946; accuracy = 5f })
        // One Wi-Fi network (no printer's) is around, so a Wi-Fi scan delivers its results.
        shadowOf(phone.getSystemService(WifiManager::class.java))
            .setScanResults(listOf(ShadowScanResult.newInstance("CampusNet", "02:00:00:00:00:01", "[WPA2-PSK-CCMP]", -50, 2437)))
        signIn("demo@example.com")

        compose.onNodeWithText("Printers").performClick()
        expectText("Searching for nearby")
        // The mDNS browse always waits out its 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        expectText("Cafe Colour")
        expectText("Library Laser")
        fun top(name: String) = compose.onNodeWithText(name).fetchSemanticsNode().boundsInRoot.top
        assertTrue(top("Library Laser") < top("Cafe Colour"))
    }
}

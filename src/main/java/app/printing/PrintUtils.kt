package app.printing

import app.models.NetworkSecurity
import kotlinx.serialization.json.Json
import java.util.Locale
import java.util.regex.Pattern

object PrintUtils {

    /**
     * Captures a 43-character token after "/p/", ending at "/", "?", "#" or the end.
     */
    val pathTokenRegex = Regex("/p/([A-Za-z0-9_-]{43})(?:[/?#]|$)")

    /**
     * The whole string must be exactly one 43-character token.
     */
    val bareTokenRegex = Regex("^[A-Za-z0-9_-]{43}$")

    /**
     * Extra JSON fields are skipped rather than failing decoding.
     */
    val json = Json { ignoreUnknownKeys = true }

    fun stripDirectPrefix(ssid: String): String {
        // "DIRECT-ab-Office" becomes "Office"; if nothing is left, the original ssid is kept.
        var match = Pattern.compile("^DIRECT-[^-]{1,4}-", 66).matcher(ssid).replaceAll("");
        return if (match.isBlank()) ssid else match;
    }

    /**
     * Keys are tried in argument order; blank values are skipped.
     */
    fun firstNonBlank(map: LinkedHashMap<String, String>, vararg keys: String): String? {
        for (key in keys) {
            val str = map[key]
            if (str != null && !str.isBlank()) {
                return str
            }
        }
        return null
    }

    fun securityFromCapabilities(capabilities: String, password: String?): NetworkSecurity {
        return when {
            capabilities.equals("WEP", true) -> {
                NetworkSecurity.WEP
            }
            capabilities.equals("nopass", true) || capabilities.equals("open", true) -> {
                NetworkSecurity.OPEN
            }
            capabilities.equals("WPA", true) || capabilities.equals("WPA2", true) || capabilities.equals("WPA3", true) -> {
                NetworkSecurity.WPA
            }
            // Unrecognised capabilities fall back to the password: none or empty means OPEN,
            // otherwise WPA.
            password == null || password.length == 0 -> {
                NetworkSecurity.OPEN
            }
            else -> {
                NetworkSecurity.WPA
            }
        }
    }

    // Only "0", "no" and "false" count as false; null and anything else count as true.
    fun isTruthy(value: String?): Boolean {
        return when (value?.lowercase(Locale.ROOT)) {
            "1", "true", "yes" -> true
            "0", "false", "no" -> false
            else -> true
        }
    }
}

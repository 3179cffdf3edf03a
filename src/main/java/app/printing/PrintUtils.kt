/*
 * Stateless helpers: token regexes, a JSON instance that ignores unknown keys, and parsers for
 * SSID names, map lookups, network security and flags.
 */
package app.printing

import app.models.NetworkSecurity
import kotlinx.serialization.json.Json
import java.util.Locale
import java.util.regex.Pattern

object QrPayloadParser {

    /**
     * Captures a 43-character token of letters, digits, _ or - after /p/, when it ends the string
     * or is followed by /, ? or #.
     */
    val tokenUrlRegex = Regex("/p/([A-Za-z0-9_-]{43})(?:[/?#]|$)")

    val tokenRegex = Regex("^[A-Za-z0-9_-]{43}$")

    val json = Json { ignoreUnknownKeys = true }

    fun nameFromSsid(ssid: String): String {
        // Strips a leading DIRECT-xx- prefix, so "DIRECT-ab-Office" gives "Office"; if nothing is
        // left after the prefix, the SSID is returned unchanged.
        var match = Pattern.compile("^DIRECT-[^-]{1,4}-", 66).matcher(ssid).replaceAll("");
        return if (match.isBlank()) ssid else match;
    }

    /**
     * Keys are tried in order; the first non-blank value wins, else null.
     */
    fun firstValue(map: Map<String, String>, vararg keys: String): String? {
        for (key in keys) {
            val str = map[key]
            if (str != null && !str.isBlank()) {
                return str
            }
        }
        return null
    }

    fun parseSecurity(capabilities: String?, password: String?): NetworkSecurity {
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
            // Null or unrecognized capabilities fall back on the password: a missing or empty one
            // means OPEN, otherwise WPA.
            password == null || password.length == 0 -> {
                NetworkSecurity.OPEN
            }
            else -> {
                NetworkSecurity.WPA
            }
        }
    }

    // Only "0", "no" and "false" count as false; null and anything else count as true.
    fun parseFlag(value: String?): Boolean {
        return when (value?.lowercase(Locale.ROOT)) {
            "1", "true", "yes" -> true
            "0", "false", "no" -> false
            else -> true
        }
    }
}

/*
 * Describes a printer to save for a device as a serializable request, in which only deviceId, name
 * and source must be supplied.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Any field left out takes its default: port 631, security "WPA", no color or duplex support, and
 * an empty documentFormats string.
 */
@Serializable
data class SavePrinterRequest(
    val deviceId: String,
    val name: String,
    val source: String,
    val ipAddress: String? = null,
    val port: Int = 631,
    val ssid: String? = null,
    val password: String? = null,
    val security: String = "WPA",
    val model: String? = null,
    val manufacturer: String? = null,
    val location: String? = null,
    val supportsColor: Boolean = false,
    val supportsDuplex: Boolean = false,
    val documentFormats: String = "",
)

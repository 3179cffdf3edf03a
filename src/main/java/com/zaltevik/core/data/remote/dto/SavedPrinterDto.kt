/*
 * Serializable record of a saved printer's network, Wi-Fi and capability details; only id,
 * deviceId and name must be supplied.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * When a key is absent on decoding, its declared default is used, such as port 631 (the IPP port)
 * and source QR_CODE.
 */
@Serializable
data class SavedPrinterDto(
    val id: String,
    val deviceId: String,
    val name: String,
    val nickname: String? = null,
    val source: String = "QR_CODE",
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
    val isDefault: Boolean = false,
    val lastConnectedAt: String? = null,
)

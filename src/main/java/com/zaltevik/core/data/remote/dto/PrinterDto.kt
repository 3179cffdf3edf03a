/*
 * Models a printer as decoded from remote JSON: network endpoint, Wi-Fi credentials, capabilities,
 * location and per-page black-and-white and colour costs in paise.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrinterDto(
    @SerialName("id") val id: String,
    val uniquePrinterId: String? = null,
    val name: String = "Printer",
    val status: String = "UNKNOWN",
    val ipAddress: String? = null,
    val port: Int = 631,
    @SerialName("wifiSsid") val ssid: String? = null,
    @SerialName("accessPassword") val password: String? = null,
    val security: String = "WPA",
    val model: String? = null,
    @SerialName("brand") val manufacturer: String? = null,
    @SerialName("locationName") val location: String? = null,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val shopName: String? = null,
    @SerialName("colorPrinting") val supportsColor: Boolean = false,
    @SerialName("duplexPrinting") val supportsDuplex: Boolean = false,
    @SerialName("costPerBWPagePaise") val bwPagePaise: Int? = null,
    @SerialName("costPerColorPagePaise") val colorPagePaise: Int? = null,
    val documentFormats: List<String> = emptyList(),
)

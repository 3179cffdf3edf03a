package app.printer

import app.models.DiscoverySource
import app.models.NetworkSecurity
import app.models.Printer
import app.models.PrinterState
import app.persistence.ConnectedPrinterEntity
import com.zaltevik.core.data.remote.dto.PrinterDto

/**
 * A registry printer. Unknown status or security names fall back to UNKNOWN and WPA.
 */
fun PrinterDto.toDomain(): Printer = Printer(
    id = id,
    name = name,
    source = DiscoverySource.REGISTERED,
    status = PrinterState.entries.firstOrNull { it.name.equals(status, ignoreCase = true) } ?: PrinterState.UNKNOWN,
    ipAddress = ipAddress,
    port = port,
    ssid = ssid,
    password = password,
    security = NetworkSecurity.entries.firstOrNull { it.name.equals(security, ignoreCase = true) } ?: NetworkSecurity.WPA,
    model = model,
    manufacturer = manufacturer,
    location = location,
    supportsColor = supportsColor,
    supportsDuplex = supportsDuplex,
    bwPagePaise = bwPagePaise,
    colorPagePaise = colorPagePaise,
    address = address,
    latitude = latitude,
    longitude = longitude,
    documentFormats = documentFormats,
)

/**
 * The stored row as a printer. Unknown stored enum names fall back to REGISTERED and WPA; the row
 * stores no state, so the printer starts as UNKNOWN.
 */
fun ConnectedPrinterEntity.toDomain(): Printer = Printer(
    id = id,
    name = name,
    source = runCatching { DiscoverySource.valueOf(source) }.getOrDefault(DiscoverySource.REGISTERED),
    status = PrinterState.UNKNOWN,
    ipAddress = ipAddress,
    port = port,
    ssid = ssid,
    password = password,
    security = runCatching { NetworkSecurity.valueOf(security) }.getOrDefault(NetworkSecurity.WPA),
    model = model,
    manufacturer = manufacturer,
    location = location,
    supportsColor = supportsColor,
    supportsDuplex = supportsDuplex,
    bwPagePaise = bwPagePaise,
    colorPagePaise = colorPagePaise,
    documentFormats = documentFormats.split(",").filter { it.isNotBlank() },
)

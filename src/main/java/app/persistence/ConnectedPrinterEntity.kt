/*
 * Room entity for the connected_printer table: one row per printer, keyed by a string id, with
 * nullable network and descriptive fields alongside required capability flags.
 */
package app.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No ColumnInfo names are given, so Room names each column after its property.
 */
@Entity(tableName = "connected_printer")
public data class ConnectedPrinterEntity(
    @PrimaryKey val id: String,
    val name: String,
    val source: String,
    val ipAddress: String?,
    val port: Int,
    val ssid: String?,
    val password: String?,
    val security: String,
    val model: String?,
    val manufacturer: String?,
    val location: String?,
    val supportsColor: Boolean,
    val supportsDuplex: Boolean,
    val bwPagePaise: Int?,
    val colorPagePaise: Int?,
    val documentFormats: String,
    val connectedAt: Long,
)

/*
 * Serializable share-claim result; documents stay untyped JSON elements, and every field has a
 * default, so an empty object decodes.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ShareClaimResultDto(
    val ok: Boolean = false,
    val documents: List<JsonElement> = emptyList(),
    val config: SharePrintConfigDto = SharePrintConfigDto(),
    val printJobId: String? = null,
)

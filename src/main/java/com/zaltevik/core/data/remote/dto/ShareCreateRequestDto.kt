/*
 * Serializable request body pairing the document ids to share with one print configuration.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ShareCreateRequestDto(
  val documentIds: List<String>,
  val config: SharePrintConfigDto,
)

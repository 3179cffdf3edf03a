/*
 * Wraps a list of scratch cards; a missing cards field decodes as an empty list.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ScratchCardsResponseDto(
    val cards: List<ScratchCardDto> = emptyList(),
)

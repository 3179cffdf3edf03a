/*
 * Wraps the one card from a reveal; card has no default, so decoding fails without it.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ScratchRevealResponseDto(
    val card: ScratchCardDto,
)

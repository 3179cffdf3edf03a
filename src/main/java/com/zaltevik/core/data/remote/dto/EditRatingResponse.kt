/*
 * Response carrying one rating; a missing rating key decodes to a default MyRatingDto.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class EditRatingResponse(
    val rating: MyRatingDto = MyRatingDto(),
)

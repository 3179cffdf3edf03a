package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

/** Server pricing & upload limits. */
@Serializable
data class AppConfigDto(
    val defaultBwPagePaise: Int = 200,
    val defaultColorPagePaise: Int = 1000,
    val pointsDiscountPercent: Int = 0,
    val paisePerPoint: Int = 100,
    val upload: UploadLimitsDto = UploadLimitsDto()
)

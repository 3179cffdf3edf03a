/*
 * Serializable description of a released app version; every field has a default, so keys missing
 * from the input decode to zero, empty or false.
 */
package com.zaltevik.feature.update.model

import kotlinx.serialization.Serializable

@Serializable
data class VersionInfo(
    val versionCode: Int = 0,
    val versionName: String = "",
    val minimumSupportedVersion: Int = 0,
    val apkUrl: String = "",
    val releaseDate: String = "",
    val apkSize: String = "",
    val forceUpdate: Boolean = false,
    val whatsNew: List<String> = emptyList()
)

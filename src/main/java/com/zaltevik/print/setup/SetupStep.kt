/*
 * Pairs a permission with its grant, denial, permanent-denial and in-progress request flags.
 */
package com.zaltevik.print.setup

data class SetupStep(
    val permission: ZaltevikPermission,
    val granted: Boolean,
    val denied: Boolean = false,
    val permanentlyDenied: Boolean = false,
    val isRequesting: Boolean = false
)

package com.zaltevik.print.navigation

/**
 * The report-issue route, `report-issue?orderId={orderId}&printerId={printerId}`, with only the
 * arguments that are given; both are optional.
 */
internal fun reportIssueRoute(orderId: String? = null, printerId: String? = null): String {
    val query = listOfNotNull(
        orderId?.let { "orderId=$it" },
        printerId?.let { "printerId=$it" },
    )
    return if (query.isEmpty()) "report-issue" else "report-issue?" + query.joinToString("&")
}

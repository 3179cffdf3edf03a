/*
 * Turns values from an upstream flow into app-level types for one downstream collector, picking a
 * single conversion from the case index fixed at construction. Each emit casts the raw value to
 * the type its case expects, converts it and forwards the result. Some cases drop a value instead:
 * nulls in case 0, values of another type in case 17, and values with no usable size in case 18
 * and the default branch. Beyond its two fields the mapper keeps no state, so results go
 * downstream in the same order the values arrive.
 */
package app.flow

import app.conversion.fromRecord
import app.history.HistoryEntry
import app.history.HistoryOrder
import app.history.HistoryState
import app.history.HistoryStatus
import app.logs.LogCategory
import app.logs.LogLevel
import app.logs.LogRecord
import app.logs.storage.LogEntry
import app.mapping.toPrintJob
import app.models.NotificationPreferences
import app.models.Printer
import app.models.StoredDocument
import app.notifications.NotificationFlags
import app.persistence.CachedBalance
import app.persistence.CachedProfileData
import app.persistence.InstallIdRepository
import app.persistence.LocalDocumentEntity
import app.persistence.UserSessionCache
import app.print.PrintJob
import app.print.PrintJobState
import app.print.jobs.PrintJobEntity
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

/** Maps each collected value according to [caseIndex] and passes the result on to [downstream]. */
class CaseMapper(@JvmField val downstream: FlowCollector<Any?>, @JvmField val caseIndex: Int) : FlowCollector<Any?> {
    /**
     * Every case casts value without checking it first, except 0 and 17, so a value of another
     * type throws ClassCastException here instead of being forwarded.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // Null values are filtered out, so downstream only sees non-null items.
            0 -> {
                if (value != null) {
                    downstream.emit(value)
                }
            }
            // Passes the setup-complete key to c; a missing or null result becomes false, so
            // downstream always gets a non-null Boolean.
            1 -> {
                downstream.emit(
                    (value as o2.b_2).c(InstallIdRepository.SETUP_COMPLETE_KEY) as Boolean? ?: false,
                )
            }
            // Same lookup as case 1 with the version key, defaulting to 0 when nothing is stored.
            2 -> {
                downstream.emit(
                    (value as o2.b_2).c(InstallIdRepository.SETUP_VERSION_KEY) as Int? ?: 0,
                )
            }
            3 -> {
                val flags = value as NotificationFlags
                downstream.emit(
                    NotificationPreferences(
                        pushEnabled = flags.pushEnabled,
                        emailEnabled = flags.emailEnabled,
                        smsEnabled = flags.smsEnabled,
                    ),
                )
            }
            4 -> {
                downstream.emit((value as o2.b_2).c(UserSessionCache.rememberedEmailKey))
            }
            // Builds a cached profile only when id, name and email are all present.
            5 -> {
                val prefs = value as o2.b_2
                val userId = prefs.c(UserSessionCache.cachedUserIdKey) as String?
                val userName = prefs.c(UserSessionCache.cachedUserNameKey) as String?
                val userEmail = prefs.c(UserSessionCache.cachedUserEmailKey) as String?
                val cached = when {
                    // A blank string counts as missing, so an id of "   " makes the whole profile
                    // null, while a null phone alone is allowed and an absent member-since becomes
                    // 0.
                    userId.isNullOrBlank() || userName.isNullOrBlank() || userEmail.isNullOrBlank() -> null
                    else ->
                        CachedProfileData(
                            id = userId,
                            name = userName,
                            email = userEmail,
                            phone = prefs.c(UserSessionCache.cachedUserPhoneKey) as String?,
                            memberSinceEpochMillis = (prefs.c(UserSessionCache.cachedMemberSinceKey) as Long?)
                                ?: 0L,
                        )
                }
                downstream.emit(cached)
            }
            6 -> {
                val prefs = value as o2.b_2
                val points = prefs.c(UserSessionCache.cachedBalancePointsKey) as Int?
                val paise = prefs.c(UserSessionCache.cachedBalancePaiseKey) as Int?
                val cached = when {
                    // Both numbers must be present: points 40 with no paise stored gives null, not
                    // a balance with paise 0.
                    points != null && paise != null -> CachedBalance(points = points, paise = paise)
                    else -> null
                }
                downstream.emit(cached)
            }
            7 -> {
                // A null entity passes through as null rather than being dropped, unlike case 0.
                val item = value as PrintJobEntity?
                downstream.emit(item?.toPrintJob())
            }
            // Each emission maps into a new ArrayList, so downstream never shares a list between
            // emissions.
            8 -> {
                (value as List<PrintJobEntity>).mapTo(ArrayList()) { it.toPrintJob() }.also {
                    downstream.emit(it)
                }
            }
            9 -> {
                (value as List<LocalDocumentEntity>).mapTo(ArrayList()) { it.fromRecord() }.also {
                    downstream.emit(it)
                }
            }
            // Unknown level or category names fall back to INFO and APP. Matching ignores case, so
            // "Error" matches a code "error".
            10 -> {
                (value as List<LogEntry>).mapTo(ArrayList()) { entry ->
                    LogRecord(
                        id = entry.id,
                        timestampMillis = entry.timestampMillis,
                        level = LogLevel.all.firstOrNull { it.code.equals(entry.levelName, ignoreCase = true) }
                            ?: LogLevel.INFO,
                        category = LogCategory.all.firstOrNull {
                            it.code.equals(entry.categoryName, ignoreCase = true)
                        }
                            ?: LogCategory.APP,
                        message = entry.message,
                        tag = entry.tag,
                        stackTrace = entry.stackTrace,
                        source = entry.source,
                        durationMs = entry.durationMs,
                    )
                }.also { downstream.emit(it) }
            }
            // Every job becomes one entry, and the list is sorted with HistoryOrder only after
            // mapping. The whole sorted list is emitted once, wrapped in a HistoryState.
            11 -> {
                (value as List<PrintJob>).map { job ->
                    val target = job.target
                    val subject = job.documentName
                    when (job.state) {
                        // The subtitle joins the document name and the target's display name with
                        // a middle dot.
                        PrintJobState.DONE -> HistoryEntry(
                            jobId = job.id,
                            title = "Printed",
                            subtitle = "$subject \u00b7 ${target.displayName}",
                            timestamp = job.updatedAt,
                            status = HistoryStatus.DONE,
                        )
                        // The job's failure message is preferred; the generic text is used only
                        // when there is no failure or its message is null.
                        PrintJobState.FAILED -> HistoryEntry(
                            jobId = job.id,
                            title = "Print failed",
                            subtitle = job.failure?.message ?: "$subject couldn't be printed.",
                            timestamp = job.updatedAt,
                            status = HistoryStatus.ATTENTION,
                        )
                        // Cancelled jobs get the DONE status, like finished ones, so only FAILED
                        // and INTERVENTION map to ATTENTION.
                        PrintJobState.CANCELLED -> HistoryEntry(
                            jobId = job.id,
                            title = "Print cancelled",
                            subtitle = subject,
                            timestamp = job.updatedAt,
                            status = HistoryStatus.DONE,
                        )
                        // Falls back to a generic title and the document name when the stop title
                        // or stop detail is null.
                        PrintJobState.INTERVENTION -> HistoryEntry(
                            jobId = job.id,
                            title = job.stopTitle ?: "The printer needs attention",
                            subtitle = job.stopDetail ?: subject,
                            timestamp = job.updatedAt,
                            status = HistoryStatus.ATTENTION,
                        )
                        else -> HistoryEntry(
                            jobId = job.id,
                            title = job.state.displayTitle,
                            subtitle = "$subject \u00b7 ${target.displayName}",
                            timestamp = job.updatedAt,
                            status = HistoryStatus.IN_PROGRESS,
                        )
                    }
                }.sortedWith(HistoryOrder())
                    .let { downstream.emit(HistoryState(entries = it)) }
            }
            12 -> {
                // Only the l2.c_2 case forwards a value. l2.d0_2 rethrows its b into the
                // collecting coroutine, and the two remaining types raise an IllegalStateException
                // through error().
                when (val state = value as l2.k0_2<*>) {
                    is l2.c_2 -> downstream.emit(state.b)
                    is l2.d0_2 -> throw state.b
                    is l2.b0_2, is l2.l0_2 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            // A null printer or a null bwPagePaise both give 100.
            13 -> {
                val printer = value as Printer?
                downstream.emit(printer?.bwPagePaise ?: 100)
            }
            14 -> {
                val printer = value as Printer?
                downstream.emit(printer?.name)
            }
            // Keeps only documents whose expiresAt is set, in their original order.
            15 -> {
                val value = value as List<StoredDocument>
                downstream.emit(value.filterTo(ArrayList()) { it.expiresAt != null })
            }
            // Produces the same result as case 14, a null printer giving a null name.
            16 -> {
                downstream.emit((value as Printer?)?.name)
            }
            17 -> {
                // Values of any other type, null included, are silently skipped.
                if (value is m3.b_2) {
                    downstream.emit(value)
                }
            }
            18 -> {
                (value as S0.k_2).a_3
                    .let {
                        // Both packed dimensions are NaN.
                        val size = if (it == 9205357640488583168L) {
                            // The sentinel maps straight to F3.i_2.c without reading either
                            // dimension.
                            F3.i_2.c
                        } else if (S0.k_2.d(it) >= 0.5f &&
                            S0.k_2.b(it) >= 0.5f
                        ) {
                            // Both dimensions must be at least 0.5, so 12.6 by 0.4 emits nothing.
                            // A NaN dimension also fails that comparison, so inside this branch
                            // only an infinite dimension becomes F3.b_2.c. Finite ones are
                            // rounded, so 12.6 gives 13.
                            F3.i_2(
                                if (S0.k_2.d(it).isInfinite() || S0.k_2.d(it).isNaN()) F3.b_2.c else F3.a(
                                    S0.k_2.d(it).roundToInt(),
                                ),
                                if (S0.k_2.b(it)
                                        .isInfinite() || S0.k_2.b(it).isNaN()
                                ) F3.b_2.c else F3.a(S0.k_2.b(it).roundToInt()),
                            )
                        } else {
                            // A null size is never emitted, so a small or NaN dimension produces
                            // no value downstream.
                            null
                        }
                        size?.let { result -> downstream.emit(result) }
                    }
            }
            else -> {
                (value as I1.b_2).a.let {
                    // A size is built only when k reports false. Each dimension uses h or g when d
                    // or c says so, otherwise F3.b_2.c.
                    val size = if (!I1.b_2.k(it)) {
                        F3.i_2(
                            if (I1.b_2.d(it)) F3.a(I1.b_2.h(it)) else F3.b_2.c,
                            if (I1.b_2.c(it)) F3.a(I1.b_2.g(it)) else F3.b_2.c,
                        )
                    } else {
                        // As in case 18, a null size means no emission for this value.
                        null
                    }
                    size?.let { result -> downstream.emit(result) }
                }
            }
        }
    }
}

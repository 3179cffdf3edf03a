package app.flow

import androidx.datastore.preferences.core.Preferences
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
import kotlinx.coroutines.flow.FlowCollector

/** Maps each collected value according to [caseIndex] and passes the result on to [downstream]. */
class CaseMapper(@JvmField val downstream: FlowCollector<Any?>, @JvmField val caseIndex: Int) : FlowCollector<Any?> {
    /**
     * Each value is cast to the type this caseIndex expects, and a mismatched value throws
     * ClassCastException. Any caseIndex above 18 takes the last branch.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // A missing key reads as false.
            1 -> {
                downstream.emit(
                    (value as Preferences)[InstallIdRepository.SETUP_COMPLETE_KEY] as Boolean? ?: false,
                )
            }
            // A missing key reads as 0.
            2 -> {
                downstream.emit(
                    (value as Preferences)[InstallIdRepository.SETUP_VERSION_KEY] as Int? ?: 0,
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
                downstream.emit((value as Preferences)[UserSessionCache.rememberedEmailKey])
            }
            5 -> {
                val prefs = value as Preferences
                val userId = prefs[UserSessionCache.cachedUserIdKey] as String?
                val userName = prefs[UserSessionCache.cachedUserNameKey] as String?
                val userEmail = prefs[UserSessionCache.cachedUserEmailKey] as String?
                val cached = when {
                    // A profile is emitted only when id, name and email are all non-blank. Phone
                    // may stay null, and a missing member-since becomes 0.
                    userId.isNullOrBlank() || userName.isNullOrBlank() || userEmail.isNullOrBlank() -> null
                    else ->
                        CachedProfileData(
                            id = userId,
                            name = userName,
                            email = userEmail,
                            phone = prefs[UserSessionCache.cachedUserPhoneKey] as String?,
                            memberSinceEpochMillis = (prefs[UserSessionCache.cachedMemberSinceKey] as Long?)
                                ?: 0L,
                        )
                }
                downstream.emit(cached)
            }
            6 -> {
                val prefs = value as Preferences
                val points = prefs[UserSessionCache.cachedBalancePointsKey] as Int?
                val paise = prefs[UserSessionCache.cachedBalancePaiseKey] as Int?
                val cached = when {
                    // Both parts are required; if only one is stored, null is emitted, not a
                    // partial balance.
                    points != null && paise != null -> CachedBalance(points = points, paise = paise)
                    else -> null
                }
                downstream.emit(cached)
            }
            7 -> {
                val item = value as PrintJobEntity?
                downstream.emit(item?.toPrintJob())
            }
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
            // Level and category codes match case-insensitively. Unknown codes fall back to INFO
            // and APP rather than failing.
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
            // Entries are sorted by HistoryOrder only after every job is mapped, so the incoming
            // order of the list is not kept.
            11 -> {
                (value as List<PrintJob>).map { job ->
                    val target = job.target
                    val subject = job.documentName
                    when (job.state) {
                        PrintJobState.DONE -> HistoryEntry(
                            jobId = job.id,
                            title = "Printed",
                            subtitle = "$subject \u00b7 ${target.displayName}",
                            timestamp = job.updatedAt,
                            status = HistoryStatus.DONE,
                        )
                        // The job's own failure message replaces the generic text when one is
                        // present.
                        PrintJobState.FAILED -> HistoryEntry(
                            jobId = job.id,
                            title = "Print failed",
                            subtitle = job.failure?.message ?: "$subject couldn't be printed.",
                            timestamp = job.updatedAt,
                            status = HistoryStatus.ATTENTION,
                        )
                        // Cancelled jobs are shown as finished, not as needing attention.
                        PrintJobState.CANCELLED -> HistoryEntry(
                            jobId = job.id,
                            title = "Print cancelled",
                            subtitle = subject,
                            timestamp = job.updatedAt,
                            status = HistoryStatus.DONE,
                        )
                        // Missing stop details fall back to a generic title and the document name.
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
            // With no printer, the per-page price falls back to 100.
            13 -> {
                val printer = value as Printer?
                downstream.emit(printer?.bwPagePaise ?: 100)
            }
            14 -> {
                val printer = value as Printer?
                downstream.emit(printer?.name)
            }
            // Keeps only documents that have an expiry set, in their original order.
            15 -> {
                val value = value as List<StoredDocument>
                downstream.emit(value.filterTo(ArrayList()) { it.expiresAt != null })
            }
            16 -> {
                downstream.emit((value as Printer?)?.name)
            }
        }
    }
}

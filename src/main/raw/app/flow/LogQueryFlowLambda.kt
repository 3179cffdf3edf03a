/*
 * Picks one of four flow transforms by caseId and emits the results to the collector. Case 0
 * applies a stored function to each received value. Case 1 unpacks five combined values for a
 * StatsSuspendLambda. Case 2 builds a UserSlice from profile, session, balance and flag values
 * plus the view model's job count. Any other caseId turns an ExportRequest filter into a
 * parameterized log_entries query and forwards that database flow. The source field holds what the
 * chosen case needs (a function, a transform or a view model), so a mismatch with caseId throws
 * ClassCastException at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import app.database.DatabaseFlows
import app.logdb.LogEntriesQuery
import app.logdb.LogEntryDao
import app.logexport.ExportRequest
import app.logs.LogViewModel
import app.models.AppConfig
import app.models.AuthSession
import app.models.Balance
import app.models.ProfileStatus
import app.models.UserProfile
import app.print.ui3.LocalState
import app.print.ui3.PrintViewModel
import app.print.ui3.StatsSuspendLambda
import app.print.ui3.UserSlice
import app.sql.SqlStrings
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector

/**
 * Flow transform lambdas sharing one class; [caseId] selects the one that runs.
 */
class LogQueryFlowLambda(
    private val source: Any?,
    private val caseId: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * Pairs a plain transform with case 0, the only case that calls source directly as a
     * one-argument function.
     */
    constructor(transform: suspend (Any?) -> Any?) : this(transform, 0)

    override suspend fun invoke(collector: FlowCollector<Any?>, received: Any?) {
        when (caseId) {
            0 -> {
                // emits the transformed value
                @Suppress("UNCHECKED_CAST")
                val transform = source as suspend (Any?) -> Any?
                collector.emit(transform(received))
            }

            1 -> {
                // the five combined values are handed to the view model's transform
                val data = received as Array<*>
                // The array order must match the upstream combine: LocalState, UserSlice, download
                // list, paused flag, AppConfig.
                val state = data[0] as LocalState
                val slice = data[1] as UserSlice
                val downloads = data[2] as List<*>
                val paused = data[3] as Boolean
                val config = data[4] as AppConfig

                val transform = source as StatsSuspendLambda
                val value = transform(state, slice, downloads, paused, config)
                collector.emit(value)
            }

            2 -> {
                val data = received as Array<*>
                // Six entries are expected; profile is a var because it may be replaced below by
                // one derived from the session.
                var profile = data[0] as UserProfile?
                val session = data[1] as AuthSession?
                val balance = data[2] as Balance?
                val profileRequired = data[3] as Boolean
                val balanceRequired = data[4] as Boolean
                val activeJobId = data[5] as String?

                // without a stored profile, one is built from the session's user
                if (profile == null) {
                    val user = session?.user
                    profile = if (user != null) {
                        // The derived profile has null as its fifth argument, ACTIVE status and a
                        // true final flag; when both profile and session user are null, profile
                        // stays null.
                        UserProfile(
                            user.id,
                            user.name,
                            user.email,
                            user.avatarUrl,
                            null,
                            user.createdAt,
                            ProfileStatus.ACTIVE,
                            true
                        )
                    } else {
                        null
                    }
                }

                // A flag is true only when its item is required and absent, e.g. profileRequired
                // true with no stored profile and no session user gives profileMissing true.
                val profileMissing = profileRequired && profile == null
                val balanceMissing = balanceRequired && balance == null
                // The job count is read when this transform runs and is converted through Number,
                // so any numeric value type is accepted.
                val jobCount = ((source as PrintViewModel).jobCount.value as Number).toInt()

                val slice = UserSlice(profile, balance, profileMissing, balanceMissing, activeJobId, jobCount)
                collector.emit(slice)
            }

            else -> {
                // observes the log entries that match the filter
                val filter = received as ExportRequest
                val repository = (source as LogViewModel).repository
                // Entries below this priority are excluded by the level_priority >= ? condition.
                val minPriority = filter.level.priority
                val categories = filter.categories.map { it.value }
                // Trimming makes a whitespace-only query empty, which the "? = ''" branch treats
                // as matching every row.
                val searchText = filter.query.trim()
                val dao = repository.entryDao as LogEntryDao

                val builder = StringBuilder()
                // Bind order is priority, then size category values, job id twice, search text
                // four times, then the limit. LogEntriesQuery receives the same size so its
                // bindings line up with the IN list.
                builder.append("\n        SELECT * FROM log_entries\n        WHERE level_priority >= ?\n          AND category IN (")
                val size = categories.size
                SqlStrings.appendPlaceholders(size, builder)
                builder.append(")")
                builder.append("\n")
                builder.append("          AND (")
                // The job id is bound twice so a NULL value disables the job filter and any other
                // value requires an exact match.
                builder.append("?").append(" IS NULL OR job_id = ").append("?").append(")")
                builder.append("\n").append("          AND (").append("\n").append("            ")
                // A non-empty search matches a substring of message, metadata or stack_trace.
                builder.append("?").append(" = ''").append("\n").append("            OR message LIKE '%' || ")
                builder.append("?").append(" || '%'").append("\n").append("            OR metadata LIKE '%' || ")
                builder.append("?").append(" || '%'").append("\n").append("            OR stack_trace LIKE '%' || ")
                builder.append("?").append(" || '%'").append("\n").append("          )")
                // Newest entries come first; id breaks ties between equal timestamps, and the
                // LIMIT value is bound, not written into the text.
                builder.append("\n").append("        ORDER BY timestamp DESC, id DESC").append("\n").append("        LIMIT ")
                val sql = builder.append("?").append("\n").append("        ").toString()

                val tables = arrayOf("log_entries")
                val query = LogEntriesQuery(sql, minPriority, categories, size, searchText, 0)
                // The table list names log_entries, the only table the query reads.
                val upstream = DatabaseFlows.createFlow(dao.db, tables, query)

                // A ThrowingCollector's stored exception is rethrown before the database flow is
                // collected.
                if (collector is ThrowingCollector) throw collector.e
                upstream.collect(ForwardingCollector(collector, 10))
            }
        }
    }
}

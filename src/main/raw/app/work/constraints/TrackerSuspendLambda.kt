package app.work.constraints

import account.ui.AccountState
import account.ui.GuestAccount
import account.ui.ProfileStats
import account.ui.ProfileUiState
import account.ui.SignedInAccount
import action.SuspendAction
import app.models.AccountPlan
import app.models.NotificationPreferences
import app.models.PricingUnit
import app.models.PrintQuote
import app.models.SavedPrinter
import app.models.UserProfile
import app.print.JobStatus
import app.print.PrintJob
import app.ui.input.InputEvent
import app.ui.input.InputScope
import app.ui.input.WorkInfoState
import app.ui2.WorkSpecState
import kotlinx.coroutines.flow.FlowCollector

/** Emits the first state that is not [ConstraintsMet], or [ConstraintsMet] when every state is met. */
val emitFirstUnmetConstraint: suspend FlowCollector<ConstraintsState>.(Array<ConstraintsState>) -> Unit =
    { states ->
        emit(states.firstOrNull { it != ConstraintsMet } ?: ConstraintsMet)
    }

/**
 * Merges the latest user, saved printers, notification preferences, plan, print jobs and
 * previous profile state into an updated [ProfileUiState].
 */
@Suppress("UNCHECKED_CAST")
val emitProfileState: suspend FlowCollector<ProfileUiState>.(Array<Any?>) -> Unit =
    { values ->
        val user = values[0] as UserProfile?
        val savedPrinters = values[1] as List<SavedPrinter>
        val notificationPreferences = values[2] as NotificationPreferences
        val plan = values[3] as AccountPlan?
        val jobs = values[4] as List<PrintJob>
        val state = values[5] as ProfileUiState

        val account: AccountState = if (user != null) SignedInAccount(user) else GuestAccount
        val planName = plan?.name

        val totalJobs = jobs.size
        val completedJobs = jobs.count { it.status == JobStatus.COMPLETED }
        val failedJobs = jobs.count { it.status == JobStatus.FAILED }
        val pagesPrinted = jobs.sumOf { it.pagesPrinted }

        // Completed jobs without a recorded charge are priced from a points quote.
        val pointsSpent = jobs.filter { it.status == JobStatus.COMPLETED }.sumOf { job ->
            val charged = job.pointsCharged
            // Only a positive charge counts as recorded. A zero or negative value falls back to an
            // estimate, so charges of 12 and 0 sum to 12 plus the second job's quote.
            if (charged > 0) {
                charged
            } else {
                // The quote is priced in points so it adds up in the same unit as recorded
                // charges. It uses the job's own page count, copies and colour mode.
                PrintQuote.estimate(null, job.pageCount, job.copies, PricingUnit.POINTS, job.colorMode).total()
            }
        }

        // Printer used by the most completed jobs.
        val favoritePrinter = jobs.filter { it.status == JobStatus.COMPLETED }
            .groupingBy { it.printer.name }
            .eachCount()
            .maxByOrNull { it.value }
            ?.key

        emit(
            state.copy(
                account = account,
                savedPrinters = savedPrinters,
                notificationPreferences = notificationPreferences,
                stats = ProfileStats(totalJobs, completedJobs, failedJobs, pagesPrinted, pointsSpent, favoritePrinter),
                planName = planName
            )
        )
    }

/** Ignores both arguments and hands the holder's current value to [action]. */
fun forwardWorkInfo(holder: WorkSpecState, action: SuspendAction): suspend (InputScope, InputEvent) -> Unit =
    { _, _ ->
        action.invoke(holder.value as WorkInfoState)
    }

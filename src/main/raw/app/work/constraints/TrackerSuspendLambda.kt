package app.work.constraints

import action.SuspendAction
import app.ui.input.InputEvent
import app.ui.input.InputScope
import app.ui.input.WorkInfoState
import app.ui2.WorkSpecState

/** Emits the first state that is not [ConstraintsMet], or [ConstraintsMet] when every state is met. */
val emitFirstUnmetConstraint: suspend FlowCollector<ConstraintsState>.(Array<ConstraintsState>) -> Unit =
    { states ->
        emit(states.firstOrNull { it != ConstraintsMet } ?: ConstraintsMet)
    }

/** Ignores both arguments and hands the holder's current value to [action]. */
fun forwardWorkInfo(holder: WorkSpecState, action: SuspendAction): suspend (InputScope, InputEvent) -> Unit =
    { _, _ ->
        action.invoke(holder.value as WorkInfoState)
    }

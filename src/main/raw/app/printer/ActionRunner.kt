/*
 * A single callable that dispatches on an integer opcode and casts its stored target and argument
 * to the types that branch expects. The secondary constructor builds opcode 1, which writes a
 * SectionData into a StateHolder. Opcode 0 steps the camera zoom, 2 starts revealing a scratch
 * card, and 3 to 5 pass the argument to a callback. Any other opcode runs a Regex search.
 */
package app.printer

import android.os.SystemClock
import androidx.camera.core.Camera
import androidx.lifecycle.viewModelScope
import app.models.IssueCategoryOption
import app.models.IssuePriority
import app.models.ScratchCard
import app.models.SectionData
import app.printer.ui.coerceInFloat
import app.rewards.ReferralViewModel
import app.state.StateHolder
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ActionRunner(
    private val __opcode: Int,
    private val __target: Any,
    private val __argument: Any,
) : () -> Any? {
    constructor(data: SectionData, stateHolder: StateHolder<SectionData>) : this(
        1,
        stateHolder,
        data,
    )

    override fun invoke(): Any? {
        // Each branch returns Unit except the last, which returns the MatchResult from find or
        // null; a target or argument of the wrong type throws ClassCastException.
        return when (__opcode) {
            0 -> {
                val holder = __target as StateHolder<Camera?>
                val steps = __argument as ZoomSteps
                val camera = holder.value
                if (camera != null) {
                    val now = SystemClock.elapsedRealtime()
                    // A step runs only once now has reached startTime and at least 1400 ms have
                    // passed since the last step; e.g. endTime 10000 allows the next step from
                    // 11400.
                    if (now >= steps.startTime && now - steps.endTime >= 1400L) {
                        val zoom = camera.cameraInfo.zoomState.value
                        if (zoom != null) {
                            // The upper bound is 4x, or the camera maximum if that is lower; with
                            // a maximum of 2.0, every preset is capped at 2.0.
                            val guard = minOf(4.0f, zoom.maxZoomRatio)
                            // Cycle through the four preset zoom steps.
                            steps.index = (steps.index + 1) % 4
                            camera.cameraControl.setZoomRatio(
                                coerceInFloat(
                                    ZoomSteps.zoomValues[steps.index],
                                    zoom.minZoomRatio,
                                    guard,
                                )
                            )
                            // The time is recorded only when a step actually happened, so the 1400
                            // ms gap is measured between real zoom changes.
                            steps.endTime = now
                        }
                    }
                }
                Unit
            }
            1 -> {
                val holder2 = __target as StateHolder<SectionData>
                holder2.value = __argument as SectionData
                Unit
            }
            2 -> {
                val scratchCard = __argument as ScratchCard
                val viewModel = __target as ReferralViewModel
                val cardId = scratchCard.id
                val state = viewModel.stateFlow
                // Only one card is revealed at a time.
                if (state.value.revealingCardId == null) {
                    // The id is set before revealCard is launched, so a second tap that arrives
                    // before the reveal ends sees a non-null revealingCardId and does nothing.
                    state.update { it.copy(revealingCardId = cardId) }
                    viewModel.viewModelScope.launch {
                        viewModel.revealCard(cardId)
                    }
                }
                Unit
            }
            3 -> {
                val action = __target as (ScratchCard) -> Unit
                action.invoke(__argument as ScratchCard)
                Unit
            }
            4 -> {
                val action2 = __target as (IssuePriority) -> Unit
                action2.invoke(__argument as IssuePriority)
                Unit
            }
            5 -> {
                val action3 = __target as (IssueCategoryOption) -> Unit
                action3.invoke(__argument as IssueCategoryOption)
                Unit
            }
            else -> {
                // This branch handles every opcode outside 0 to 5.
                val pattern = __target as Regex
                pattern.find(__argument as String)
            }
        }
    }

}

/*
 * Chooses an animation spec for moving an Animatable to a Dp target, based on the new or the last
 * interaction, and then animates or snaps. A new focus, press, drag or hover interaction uses
 * linearSpec. With no new interaction, the last one decides: focus, press or hover use focusSpec,
 * and drag uses easedSpec. Every other case snaps. A suspension marker is returned to the caller
 * unchanged.
 */
package app.ui.input;

import app.animation.Animatable;
import app.animation.CubicBezierEasing;
import app.animation.LinearEasing;
import app.animation.RejectedResult;
import app.coroutine.ContinuationImpl;
import app.coroutine.CoroutineSingletons;
import app.core2.Unit;
import app.interaction.DragInteraction;
import app.interaction.FocusInteraction;
import app.interaction.HoverInteraction;
import app.interaction.Interaction;
import app.interaction.PressInteraction;
import app.unit.Dp;

public abstract class TextFieldDefaults {
    /**
     * Built once at class load. The three specs differ only in their first number and their
     * easing: linear, or the shared cubic curve.
     */
    public static final RejectedResult linearSpec;
    public static final RejectedResult focusSpec;
    public static final RejectedResult easedSpec;

    static {
        // Shared by focusSpec and easedSpec.
        CubicBezierEasing easing = new CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f);
        linearSpec = new RejectedResult(120, LinearEasing.value, 2);
        focusSpec = new RejectedResult(150, easing, 2);
        easedSpec = new RejectedResult(120, easing, 2);
    }

    public static final Object animateBorderColor(Animatable animatable, float target, Interaction lastInteraction, Interaction interaction, ContinuationImpl continuation) {
        RejectedResult spec = null;
        // A non-null new interaction takes priority; lastInteraction is consulted only when
        // interaction is null.
        if (interaction != null) {
            if (!(interaction instanceof FocusInteraction) && !(interaction instanceof PressInteraction) && !(interaction instanceof DragInteraction) && !(interaction instanceof HoverInteraction)) {
                // An unrecognised new interaction yields no spec, so the value snaps even if
                // lastInteraction would have matched.
                spec = null;
            } else {
                spec = linearSpec;
            }
        } else if (lastInteraction != null) {
            // Example: with interaction null, a DragInteraction as lastInteraction gives easedSpec
            // and a HoverInteraction gives focusSpec.
            if (!(lastInteraction instanceof FocusInteraction) && !(lastInteraction instanceof PressInteraction)) {
                if (lastInteraction instanceof DragInteraction) {
                    spec = easedSpec;
                } else if (lastInteraction instanceof HoverInteraction) {
                    spec = focusSpec;
                }
            } else {
                spec = focusSpec;
            }
        }
        Unit unit = Unit.INSTANCE;
        if (spec != null) {
            // If the result is COROUTINE_SUSPENDED, it is returned at once so the caller suspends
            // instead of treating the animation as finished.
            Object result = Animatable.animateTo(animatable, new Dp(target), spec, null, continuation, 12);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else {
            // No matching interaction: jump straight to the target value.
            Object obj = animatable.snapTo(continuation, new Dp(target));
            if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return obj;
            }
        }
        // Reached only when the animate or snap call completed without suspending.
        return unit;
    }
}

/*
 * Forwards a collect-style call. Method a hands the upstream object a new E7.O_2 built from the
 * given collector and a variant code picked by $case. It returns Unit once upstream finishes, or
 * passes back the coroutine suspension marker when upstream suspends, so the caller's coroutine
 * suspends instead of continuing.
 */
package app.print.jobs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowTransformer implements E7.h {
    public final int $case;
    public final E7.U_2 upstream;

    public FlowTransformer(E7.U_2 flowSource, int i) {
        this.$case = i;
        this.upstream = flowSource;
    }

    @Override
    public final Object a(E7.i_2 collector, Continuation continuation) {
        switch (this.$case) {
            case 0: {
                Object collect = this.upstream.a(new E7.O_2(collector, 7), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            case 1: {
                Object collect2 = this.upstream.a(new E7.O_2(collector, 8), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            }
            // Any case code other than 0 and 1 selects variant 9.
            default: {
                Object collect3 = this.upstream.a(new E7.O_2(collector, 9), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            }
        }
    }
}

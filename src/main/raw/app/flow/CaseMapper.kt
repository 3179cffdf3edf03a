package app.flow

import kotlin.math.roundToInt

/** Maps each collected value according to [caseIndex] and passes the result on to [downstream]. */
class CaseMapper(@JvmField val downstream: FlowCollector<Any?>, @JvmField val caseIndex: Int) : FlowCollector<Any?> {
    /**
     * Each value is cast to the type this caseIndex expects, and a mismatched value throws
     * ClassCastException. Any caseIndex above 18 takes the last branch.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Nulls are dropped here, so downstream only receives non-null values.
                if (value != null) {
                    downstream.emit(value)
                }
            }
            12 -> {
                // Only the first branch emits. The second rethrows the throwable it carries, and
                // the last two end the flow with an IllegalStateException.
                when (val state = value as l2.k0_2<*>) {
                    is l2.c_2 -> downstream.emit(state.b)
                    is l2.d0_2 -> throw state.b
                    is l2.b0_2, is l2.l0_2 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            17 -> {
                // Values of any other type are skipped, not cast.
                if (value is m3.b_2) {
                    downstream.emit(value)
                }
            }
            // Either dimension below 0.5 emits nothing, so it never rounds to 0; a 12.4 by 0.4
            // size is dropped. An infinite or NaN side becomes F3.b_2.c, and other sides are
            // rounded, so 12.5 becomes 13.
            18 -> {
                (value as S0.k_2).a_3
                    .let {
                        // Both packed dimensions are NaN.
                        val size = if (it == 9205357640488583168L) {
                            F3.i_2.c
                        } else if (S0.k_2.d(it) >= 0.5f &&
                            S0.k_2.b(it) >= 0.5f
                        ) {
                            F3.i_2(
                                if (S0.k_2.d(it).isInfinite() || S0.k_2.d(it).isNaN()) F3.b_2.c else F3.a(
                                    S0.k_2.d(it).roundToInt(),
                                ),
                                if (S0.k_2.b(it)
                                        .isInfinite() || S0.k_2.b(it).isNaN()
                                ) F3.b_2.c else F3.a(S0.k_2.b(it).roundToInt()),
                            )
                        } else {
                            null
                        }
                        size?.let { result -> downstream.emit(result) }
                    }
            }
            else -> {
                (value as I1.b_2).a.let {
                    // When k reports true, nothing is emitted. Otherwise each side falls back to
                    // F3.b_2.c when its own check fails.
                    val size = if (!I1.b_2.k(it)) {
                        F3.i_2(
                            if (I1.b_2.d(it)) F3.a(I1.b_2.h(it)) else F3.b_2.c,
                            if (I1.b_2.c(it)) F3.a(I1.b_2.g(it)) else F3.b_2.c,
                        )
                    } else {
                        null
                    }
                    size?.let { result -> downstream.emit(result) }
                }
            }
        }
    }
}

/*
 * Holds eighteen two-argument callbacks in one class: switchId selects branch 0 through 16, and
 * any other value falls to the final branch. capturedOne and capturedTwo are cast by each branch
 * to the types it needs. Most branches cast p1 to a composer and p2 to an int of change bits, then
 * either run their body or call S(). The other branches handle an index and node, a change and
 * offset, measure scopes and constraints, float deltas, a canvas and layer, or an x and y pair.
 * Branch 5 creates a new instance with switchId 4, so one branch builds another.
 */
package app.ui.wrappers

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Arity 2 is passed to Lambda to match Function2, and every argument and result is typed Any?, so
 * each branch relies on its caller passing the types it casts to; a mismatch throws
 * ClassCastException at that cast.
 */
class MultiCaseLambda(
    @JvmField val switchId: Int,
    @JvmField val capturedOne: Any?,
    @JvmField val capturedTwo: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Takes the same values in a different order and drops ignored, so it yields the same object
     * as the primary constructor called with (switchId, capturedOne, capturedTwo).
     */
    constructor(capturedOne: Any?, ignored: Int, switchId: Int, capturedTwo: Any?) :
        this(switchId, capturedOne, capturedTwo)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Branches 0 and 6 compare this value by identity with the result of impl.M() to decide
        // whether to build a new callback.
        val empty = A0.l_2.b
        val second = capturedTwo
        val first = capturedOne
        when (switchId) {
            0 -> {
                val composer = p1 as A0.m_2
                val changed = (p2 as Number).toInt()
                // Example: changed = 2 has low bits 2, so shouldRun is false; changed = 0 or 3
                // gives true. The bit changed and 1, together with shouldRun, goes to impl.P,
                // whose result picks between the body and impl.S().
                val shouldRun = (changed and 3) != 2
                val impl = composer as A0.t_2
                if (impl.P(changed and 1, shouldRun)) {
                    val modifier = t1.p_2.b(M0.r_2.Companion, false, M1.d_2.e)
                    val popup = first as M1.D_2
                    val popupChanged = impl.i(popup)
                    // The value from impl.M() is kept unless impl.i(popup) is true or that value
                    // is identical to empty; only then is a new M1.m_2 over popup built and handed
                    // to impl.j0.
                    var onPositioned = impl.M()
                    // remembered callback is recreated when the popup changes
                    if (popupChanged || onPositioned === empty) {
                        onPositioned = M1.m_2(popup, 1)
                        impl.j0(onPositioned)
                    }
                    // The second argument is 1.0f when popup.canCalculatePosition is true and 0.0f
                    // otherwise; the modifier already carries the positioned callback.
                    val positioned = z.c_2.g(
                        androidx.compose.ui.layout.a.e(modifier, onPositioned as (Any?) -> Unit),
                        if (popup.canCalculatePosition) 1.0f else 0.0f
                    )
                    // second is cast twice, first to A0.k0_2 and then its value to a two-argument
                    // function, which runs with impl and 0 only after the node setup below.
                    val content = (second as A0.k0_2).value as Function2<Any?, Any?, Any?>
                    val policy = M1.h.c
                    // keyHash is read before impl.c0() and later compared with impl.M(); T0.s_2.x
                    // runs only when impl.O is true or that value differs from keyHash.
                    val keyHash = impl.P
                    val localMap = impl.m()
                    val materialized = M0.a.c(impl, positioned)
                    val factory = l1.j_2.b
                    // From impl.c0() to impl.p(true) the order is: the factory or impl.m0() choice
                    // based on impl.O, then policy, localMap, key hash and materialized modifier
                    // passed to their l1.j_2 setters, then content. Branches 13 and 14 repeat this
                    // sequence.
                    impl.c0()
                    if (impl.O) {
                        impl.l(factory)
                    } else {
                        impl.m0()
                    }
                    A0.b_2.z(impl, policy, l1.j_2.f)
                    A0.b_2.z(impl, localMap, l1.j_2.e)
                    val setKeyHash = l1.j_2.g
                    if (impl.O || impl.M() != keyHash) {
                        T0.s_2.x(keyHash, impl, keyHash, setKeyHash)
                    }
                    A0.b_2.z(impl, materialized, l1.j_2.d)
                    content.invoke(impl, 0)
                    impl.p(true)
                } else {
                    impl.S()
                }
                return Unit
            }
            1 -> {
                val index = (p1 as Number).toInt()
                val node = p2 as t1.r_2
                // The owner is updated only when first's b.b(node.g) is false; owner.i then gets
                // index and node, and owner.R.j receives Unit. When it is true the branch returns
                // without changes.
                if (!(first as m1.e1_2).b.b(node.g)) {
                    val owner = second as O0.e_2
                    owner.i(index, node)
                    owner.R.j(Unit)
                }
                return Unit
            }
            2 -> {
                val composer = p1 as A0.m_2
                (p2 as Number).toInt()
                // Unlike branch 0 this branch tests no change bits; it always forwards second,
                // composer and the flags from A0.b_2.C(1) to first.a.
                val flags = A0.b_2.C(1)
                (first as Y.j_2).a(second as Y.c_2, composer, flags)
                return Unit
            }
            3 -> {
                val change = p1 as f1.t_2
                // p2 supplies the offset through a_3; first and the change go to u4.f_2.j before
                // the offset is sent. If second's e0 is null the safe call skips sending, so no
                // Z.q_2 is built.
                val offset = (p2 as S0.e_2).a_3
                u4.f_2.j(first as N.i_2, change)
                val channel = (second as Z.K_2).e0
                channel?.j(Z.q_2(offset))
                return Unit
            }
            4 -> {
                val composer = p1 as A0.m_2
                val changed = (p2 as Number).toInt()
                val shouldRun = (changed and 3) != 2
                val impl = composer as A0.t_2
                // Reached through the instance built in branch 5: first is the content function
                // and second the box scope made there, and both go to the content with impl and 0.
                if (impl.P(changed and 1, shouldRun)) {
                    (first as I0.f_2).invoke(second as androidx.compose.foundation.layout.c_2, impl, 0)
                } else {
                    impl.S()
                }
                return Unit
            }
            5 -> {
                val scope = p1 as j1.l0_2
                val constraints = (p2 as I1.b_2).a
                // The box scope wraps the measure scope and the raw constraints unboxed from p2.
                val boxScope = androidx.compose.foundation.layout.c_2(scope, constraints)
                // A branch-4 instance captures second's content and the box scope; wrapped in
                // I0.f_2 with true and a fixed key, scope.A turns it into measurables.
                val content = MultiCaseLambda(4, second as I0.f_2, boxScope)
                val measurables = scope.A(Unit, I0.f_2(content, true, -1945019079))
                // first.i measures with the same scope and constraints, and its result is what
                // this branch returns.
                return (first as j1.N_2).i(scope, measurables, constraints)
            }
            6 -> {
                val composer = p1 as A0.m_2
                val changed = (p2 as Number).toInt()
                val shouldRun = (changed and 3) != 2
                val impl = composer as A0.t_2
                if (impl.P(1 and changed, shouldRun)) {
                    val itemProvider = first as h0.y_2
                    val provider = itemProvider.b.invoke() as h0.z_2
                    val holder = second as h0.x
                    // Example: holder.c = 5 with itemCount 5 fails the bound test, so
                    // provider.e(key) is asked; a result of 2 is saved into holder.c, while -1
                    // leaves holder.c at 5 and takes the else path. The bound test comes first, so
                    // provider.b(index) is only called when index is below itemCount.
                    var index = holder.c
                    val itemCount = provider.a()
                    val key = holder.a
                    // the cached index is stale when the key moved; look it up again
                    if (index >= itemCount || !provider.b(index).equals(key)) {
                        index = provider.e(key)
                        if (index != -1) {
                            holder.c = index
                        }
                    }
                    if (index != -1) {
                        // Each outcome passes a different constant to impl.Y and ends with
                        // impl.p(false); only the found-index path calls h0.C_2.d with provider,
                        // itemProvider.a, index and key.
                        impl.Y(-660404355)
                        h0.C_2.d(provider, itemProvider.a, index, holder.a, impl, 0)
                        impl.p(false)
                    } else {
                        impl.Y(-660169871)
                        impl.p(false)
                    }
                    // As in branch 0, a new h0.w_2 over holder replaces the value from impl.M()
                    // only when impl.i(holder) is true or that value is empty; it then goes to
                    // A0.b_2.d with key.
                    val holderChanged = impl.i(holder)
                    var onDispose = impl.M()
                    if (holderChanged || onDispose === empty) {
                        onDispose = h0.w_2(holder, 0)
                        impl.j0(onDispose)
                    }
                    A0.b_2.d(key, onDispose as (Any?) -> Any?, impl)
                } else {
                    impl.S()
                }
                return Unit
            }
            7 -> {
                val scope = p1 as j1.l0_2
                val constraints = (p2 as I1.b_2).a
                // first and the measure scope form h0.A_2; the constraints are unboxed from p2 and
                // boxed again as I1.b_2 before second is called, and its result is cast to j1.O_2
                // and returned.
                val lazyScope = h0.A_2(first as h0.y_2, scope)
                val boxedConstraints = I1.b_2(constraints)
                return (second as Function2<Any?, Any?, Any?>).invoke(lazyScope, boxedConstraints) as j1.O_2
            }
            8 -> {
                val composer = p1 as A0.m_2
                val changed = (p2 as Number).toInt()
                val shouldRun = (changed and 3) != 2
                val impl = composer as A0.t_2
                // Same gate as branches 0 and 4; the body passes second, as h0.a0_2, to first's
                // content with impl and 0.
                if (impl.P(changed and 1, shouldRun)) {
                    (first as I0.f_2).invoke(second as h0.a0_2, impl, 0)
                } else {
                    impl.S()
                }
                return Unit
            }
            9 -> {
                val target = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val consumed = first as Ref.FloatRef
                // consumed holds the running total already applied. Example: consumed.element = 3
                // and target = 10 give delta 7; if second's b.a(7) returns 4, consumed.element
                // becomes 7, so the next call sends only target minus 7.
                val delta = target - consumed.element
                val used = (second as f0.t_2).b.a(delta)
                consumed.element += used
                return Unit
            }
            10 -> {
                val composer = p1 as A0.m_2
                val changed = (p2 as Number).toInt()
                val shouldRun = (changed and 3) != 2
                val impl = composer as A0.t_2
                if (impl.P(1 and changed, shouldRun)) {
                    // The Boolean from first's f.value goes to impl.b0, and impl.h(value) decides,
                    // when value is false, between impl.R() and the group walk below.
                    val value = (first as j1.C_2).f.value as Boolean
                    impl.b0(value)
                    val valueChanged = impl.h(value)
                    if (value) {
                        (second as Function2<Any?, Any?, Any?>).invoke(impl, 0)
                    } else {
                        // impl.k must be 0 at this point; any other value leads to A0.v_2.c with
                        // the message text.
                        if (impl.k != 0) {
                            A0.v_2.c("No nodes can be emitted before calling dactivateToEndGroup")
                        }
                        // When impl.O is true, nothing further runs for the false case.
                        if (!impl.O) {
                            if (!valueChanged) {
                                impl.R()
                            } else {
                                // deactivate the rest of the group instead of removing it
                                val reader = impl.F
                                // groupStart and groupEnd are read from impl.F before impl.L is
                                // touched; they then go with impl.r to A0.v_2.a, and impl.F.q()
                                // runs last.
                                val groupStart = reader.g
                                val groupEnd = reader.h
                                val changeWriter = impl.L
                                changeWriter.e(false)
                                val changeList = changeWriter.b
                                changeList.d.w0(B0.j_2.c)
                                A0.v_2.a(impl.r, groupStart, groupEnd)
                                impl.F.q()
                            }
                        }
                    }
                    // When impl.x_2 is set and impl.F.i equals impl.y, impl.y is reset to -1 and
                    // impl.x_2 to false before impl.p(false).
                    if (impl.x_2 && impl.F.i == impl.y) {
                        impl.y = -1
                        impl.x_2 = false
                    }
                    impl.p(false)
                } else {
                    impl.S()
                }
                return Unit
            }
            11 -> {
                val canvas = p1 as T0.t_2
                val layer = p2 as W0.e_2
                val coordinator = first as l1.m0_2
                // When coordinator.V.J() is true, canvas and layer are stored in l0 and k0 before
                // snapshotObserver.a runs, and o0 is cleared; otherwise only o0 is set to true and
                // canvas and layer are not stored.
                if (coordinator.V.J()) {
                    coordinator.l0 = canvas
                    coordinator.k0 = layer
                    val snapshotObserver = (l1.N_2.a(coordinator.V) as m1.D_2).snapshotObserver
                    snapshotObserver.a(coordinator, l1.e_2.d, second as l1.i0_2)
                    coordinator.o0 = false
                } else {
                    coordinator.o0 = true
                }
                return Unit
            }
            12 -> {
                val composer = p1 as A0.m_2
                (p2 as Number).toInt()
                // Like branch 2 there is no change-bit test; first, second, composer and
                // A0.b_2.C(1) go straight to AndroidCompositionLocals_androidKt.a.
                val flags = A0.b_2.C(1)
                AndroidCompositionLocals_androidKt.a(first as m1.D_2, second as I0.f_2, composer, flags)
                return Unit
            }
            13 -> {
                val composer = p1 as A0.m_2
                // This gate differs from branches 0 to 10: skipping.C() is consulted only when the
                // low two bits equal 2, and if it is true, S() runs and the branch returns early;
                // otherwise the body runs.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as A0.t_2
                    if (skipping.C()) {
                        skipping.S()
                        return Unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.a.k(M0.r_2.Companion, w0.j_2.g)
                // A null first picks M0.c_2.n and a non-null one picks M0.c_2.o for the
                // HorizontalAlignElement.
                val alignment = if (first as I0.f_2? == null) M0.c_2.n else M0.c_2.o
                val aligned = modifier.j(HorizontalAlignElement(alignment))
                val policy = d0.p_2.d(M0.c_2.b, false)
                val impl = composer as A0.t_2
                val keyHash = impl.P
                val localMap = impl.m()
                val materialized = M0.a.c(composer, aligned)
                val factory = l1.j_2.b
                // Same node sequence as branch 0, except that A0.b_2.z receives composer rather
                // than impl.
                impl.c0()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.m0()
                }
                A0.b_2.z(composer, policy, l1.j_2.f)
                A0.b_2.z(composer, localMap, l1.j_2.e)
                val setKeyHash = l1.j_2.g
                if (impl.O || impl.M() != keyHash) {
                    T0.s_2.x(keyHash, impl, keyHash, setKeyHash)
                }
                // second runs with composer and 0 after the materialized modifier is set and
                // before impl.p(true).
                A0.b_2.z(composer, materialized, l1.j_2.d)
                (second as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                impl.p(true)
                return Unit
            }
            14 -> {
                val composer = p1 as A0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as A0.t_2
                    if (skipping.C()) {
                        skipping.S()
                        return Unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.a.k(
                    androidx.compose.foundation.layout.d_2.a(M0.r_2.Companion, w0.E_2.c, w0.E_2.d),
                    first as d0.k0_2
                )
                val arrangement = d0.j_2.e
                // policy is built from d0.j_2.e and M0.c_2.l with the constant 54; second is later
                // invoked as a three-argument function with d0.r0.a, composer and 6.
                val policy = d0.o0_2.a(arrangement, M0.c_2.l, composer, 54)
                val impl = composer as A0.t_2
                val keyHash = impl.P
                val localMap = impl.m()
                val materialized = M0.a.c(composer, modifier)
                val factory = l1.j_2.b
                impl.c0()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.m0()
                }
                A0.b_2.z(composer, policy, l1.j_2.f)
                A0.b_2.z(composer, localMap, l1.j_2.e)
                val setKeyHash = l1.j_2.g
                if (impl.O || impl.M() != keyHash) {
                    T0.s_2.x(keyHash, impl, keyHash, setKeyHash)
                }
                A0.b_2.z(composer, materialized, l1.j_2.d)
                (second as Function3<Any?, Any?, Any?, Any?>).invoke(d0.r0.a, composer, 6)
                impl.p(true)
                return Unit
            }
            15 -> {
                val composer = p1 as A0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as A0.t_2
                    if (skipping.C()) {
                        skipping.S()
                        return Unit
                    }
                }
                val picker = w0.W0_2.a_3
                val state = first as w0.o1_2
                // The state is read in the order c, b, a and passed to picker.b in that order,
                // followed by second, the modifier, composer and 0x36000.
                val c = state.c()
                val b = state.b()
                val a = state.a()
                val modifier = androidx.compose.foundation.layout.a.k(M0.r_2.Companion, w0.m1_2.b)
                picker.b(
                    c,
                    b,
                    a,
                    second as w0.K0_2,
                    modifier,
                    composer,
                    0x36000
                )
                return Unit
            }
            16 -> {
                val composer = p1 as A0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as A0.t_2
                    if (skipping.C()) {
                        skipping.S()
                        return Unit
                    }
                }
                // first's j and second go to w0.Y3_2.a with composer and 0.
                w0.Y3_2.a(
                    (first as w0.f4_2).j,
                    second as I0.f_2,
                    composer, 0
                )
                return Unit
            }
            else -> {
                // Every switchId outside 0 to 16 lands here: x and y go to state.j and state.k,
                // and x is also written into second's FloatRef; wrong argument types fail at these
                // casts.
                val x = (p1 as Number).toFloat()
                val y = (p2 as Number).toFloat()
                val state = (first as x0.q_2).a
                state.j.h(x)
                state.k.h(y)
                (second as Ref.FloatRef).element = x
                return Unit
            }
        }
    }
}

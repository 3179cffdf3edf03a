/*
 * Supplies the composable bodies that the order list places in its items, one per variant. Each is
 * invoked with a composer in o2 and a changed bitmask in o3; o1 is never read. Variants 0, 1 and 3
 * and the title row each take a remembered function reference to an OrderScreenViewModel method
 * (loadMore, setQuery, setFilter, toggleSort). They hand it to a button, text field, filter row or
 * icon button, with colors from OrdersScreen. Variant 2 nests a new OrderListItems of variant 1
 * inside an animated block driven by isSearchVisible, so the search field is only built through
 * it.
 */
package app.print2

import A0.k0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import common.SortIconContent
import d0.o0_2
import lambdas.IconContent
import lambdas.UnaryFunctionReference
import shared.NullaryFunctionReference
import shared.StateContent
import w0.J2_2
import w0.Q3
import w0.Y3_2
import w0.Z2_2
import w0.f4_2
import w0.g4_2
import w0.z2_2

/**
 * Composable item content of the order list; [variant] selects it:
 * 0 = load-more button, 1 = search field, 2 = animated search row,
 * 3 = filter row, else = title row with sort toggle.
 */
class OrderListItems : q7.f_2 {
    /**
     * The two-argument constructor always sets 2. The three-argument one takes any value, and
     * values outside 0 to 3 reach the title row.
     */
    @JvmField val variant: Int
    @JvmField val state: k0_2
    @JvmField val viewModel: OrderScreenViewModel

    /**
     * Takes state before viewModel, the reverse of the three-argument constructor; the list
     * builder uses it for the animated search row.
     */
    constructor(state: k0_2, viewModel: OrderScreenViewModel) {
        variant = 2
        this.state = state
        this.viewModel = viewModel
    }

    /**
     * Returns the unit value from app.core2.I_2 on every path. The value held in empty is compared
     * by identity with impl.M() to decide whether a new function reference must be created.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val empty = A0.l_2.b
        val unit = app.core2.I_2.a
        when (variant) {
            0 -> {
                val composer = o2 as A0.m_2
                val changed = (o3 as Number).toInt()
                // With changed = 16, masking with 0x11 gives 16, so if impl.C() is true, impl.S()
                // is called and nothing else is built. With changed = 17 or 0 the result is 17 or
                // 0, and the body always runs.
                if ((changed and 0x11) == 16) {
                    val impl = composer as A0.t_2
                    if (impl.C()) {
                        impl.S()
                        return unit
                    }
                }
                val impl = composer as A0.t_2
                // Remembered reference to loadMore, recreated when the view model changes.
                impl.Y(5004770)
                val viewModelChanged = impl.i(viewModel)
                var remembered = impl.M()
                // A new reference is built and passed to impl.j0 when impl.i(viewModel) is true or
                // nothing was stored yet. Otherwise the stored reference is reused and cast to
                // w7.e_2.
                if (viewModelChanged || remembered === empty) {
                    val reference = NullaryFunctionReference(
                        0, viewModel, OrderScreenViewModel::class.java, "loadMore", "loadMore()V", 0, 16
                    )
                    impl.j0(reference)
                    remembered = reference
                }
                val onLoadMore = remembered as w7.e_2
                impl.p(false)
                val shape = l0.e_2.b(16)
                val colors = w0.E_2.a(OrdersScreen.surfaceColor(impl), OrdersScreen.accentColor(impl), 0L, 0L, impl, 12)
                val border = D.k_2.H(1, OrdersScreen.borderColor(impl))
                val elevation = w0.E_2.b(30, 0)
                val modifier = androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.d(M0.r_2.Companion, 1.0f), 50
                )
                // The label is StateContent variant 1 over the same state, wrapped by I0.m_2.e.
                // onLoadMore is cast to q7.a before being passed.
                Z2_2.b(
                    onLoadMore as q7.a, modifier, false, shape, colors, elevation, border, null,
                    I0.m_2.e(-1234228858, StateContent(1, state), impl), impl, 805306416, 388
                )
                return unit
            }
            1 -> {
                val composer = o2 as A0.m_2
                // The query text is read from state.value on each call and passed to J2_2.b
                // together with the setQuery reference.
                val query = (state.value as OrdersUiState).query
                val impl = composer as A0.t_2
                impl.Y(5004770)
                val viewModelChanged = impl.i(viewModel)
                var remembered = impl.M()
                // Uses the same remember-or-create step as the load-more button, here for
                // setQuery. Its reference is later cast to q7.c_2 because setQuery takes a String.
                if (viewModelChanged || remembered === empty) {
                    val reference = UnaryFunctionReference(
                        1, viewModel, OrderScreenViewModel::class.java, "setQuery", "setQuery(Ljava/lang/String;)V", 0, 7
                    )
                    impl.j0(reference)
                    remembered = reference
                }
                val onQueryChange = remembered as w7.e_2
                impl.p(false)
                val shape = l0.e_2.b(16)
                val accent = OrdersScreen.accentColor(impl)
                val borderColor = OrdersScreen.borderColor(impl)
                val surface = OrdersScreen.surfaceColor(impl)
                val surface1 = OrdersScreen.surfaceColor(impl)
                val colors = z2_2.c(
                    OrdersScreen.textColor(impl), OrdersScreen.textColor(impl), surface, surface1, accent, borderColor,
                    impl, 2147477452
                )
                val modifier = androidx.compose.foundation.layout.a.p(
                    androidx.compose.foundation.layout.d_2.d(M0.r_2.Companion, 1.0f), 0.0f, 0.0f, 0.0f, 2f, 7
                )
                J2_2.b(
                    query, onQueryChange as q7.c_2, modifier, false, null, null,
                    OrderListComposables.searchFieldLabel, OrderListComposables.searchFieldPlaceholder,
                    I0.m_2.e(-1371128945, IconContent(12, viewModel, state), impl), null, false, null, null, null,
                    true, 0, 0, shape, colors, impl, 918552960, 12582912, 1965176
                )
                return unit
            }
            2 -> {
                val composer = o2 as A0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as A0.t_2
                    if (impl.C()) {
                        impl.S()
                        return unit
                    }
                }
                // Visibility comes from isSearchVisible. The content is a fresh OrderListItems of
                // variant 1, built from the same viewModel and state.
                androidx.compose.animation.b_2.c(
                    (state.value as OrdersUiState).isSearchVisible, null, V.N_2.a(null, 3), V.N_2.b(null, 3), null,
                    I0.m_2.e(-2024459674, OrderListItems(viewModel, state, 1), composer), composer, 200064, 18
                )
                return unit
            }
            3 -> {
                val composer = o2 as A0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as A0.t_2
                    if (impl.C()) {
                        impl.S()
                        return unit
                    }
                }
                // The current filter is passed with the setFilter reference, cast to q7.c_2, to
                // OrdersScreen.OrderFilterRow.
                val filter = (state.value as OrdersUiState).filter
                val impl = composer as A0.t_2
                impl.Y(5004770)
                val viewModelChanged = impl.i(viewModel)
                var remembered = impl.M()
                if (viewModelChanged || remembered === empty) {
                    val reference = UnaryFunctionReference(
                        1, viewModel, OrderScreenViewModel::class.java, "setFilter",
                        "setFilter(Lcom/zaltevik/feature/orders/OrderFilter;)V", 0, 8
                    )
                    impl.j0(reference)
                    remembered = reference
                }
                val onFilterSelect = remembered as w7.e_2
                impl.p(false)
                OrdersScreen.OrderFilterRow(filter, onFilterSelect as q7.c_2, impl, 0)
                return unit
            }
            else -> {
                val composer = o2 as A0.m_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as A0.t_2
                    if (impl.C()) {
                        impl.S()
                        return unit
                    }
                }
                val verticalAlignment = M0.c_2.l
                val fillWidth = androidx.compose.foundation.layout.d_2.d(M0.r_2.Companion, 1.0f)
                val padding = 2f
                val rowModifier = androidx.compose.foundation.layout.a.m(fillWidth, padding, padding)
                val measurePolicy = o0_2.a(d0.j_2.a, verticalAlignment, composer, 48)
                val impl = composer as A0.t_2
                // Row layout node: create or reuse, then apply policy, locals, hash and modifier.
                val compositeKeyHash = impl.P
                val localMap = impl.m()
                val materialized = M0.a.c(composer, rowModifier)
                val nodeFactory = l1.j_2.b
                impl.c0()
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.m0()
                }
                A0.b_2.z(composer, measurePolicy, l1.j_2.f)
                A0.b_2.z(composer, localMap, l1.j_2.e)
                val setCompositeKeyHash = l1.j_2.g
                if (impl.O || impl.M() != compositeKeyHash) {
                    T0.s_2.x(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                A0.b_2.z(composer, materialized, l1.j_2.d)
                // With a non-empty orders list, the count and " Print Orders" go to a.v to form
                // the title; for example, 3 orders give a.v(3, " Print Orders"). An empty list
                // shows "Recent Orders".
                val title = if (!(state.value as OrdersUiState).orders.isEmpty())
                    com.google.android.recaptcha.internal.a.v((state.value as OrdersUiState).orders.size, " Print Orders")
                else "Recent Orders"
                val typography = g4_2.a
                val textStyle = ((composer as A0.t_2).k(typography) as f4_2).h
                val fontWeight = A1.q_2.f
                val textColor = OrdersScreen.textColor(composer)
                if (!(1.0f > 0.0)) {
                    e0.a.a("invalid weight; must be greater than zero")
                }
                // LayoutWeightElement with weight 1.0f and fill true makes the title take the row
                // width left over after the sort button.
                Y3_2.b(
                    title, LayoutWeightElement(1.0f, true), textColor, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0,
                    textStyle, composer, 196608, 0, 65496
                )
                impl.Y(5004770)
                val viewModelChanged = impl.i(viewModel)
                var remembered = impl.M()
                // toggleSort uses the same remember-or-create step as the other callbacks, so the
                // reference is reused while the view model stays the same.
                if (viewModelChanged || remembered === empty) {
                    val reference = NullaryFunctionReference(
                        0, viewModel, OrderScreenViewModel::class.java, "toggleSort", "toggleSort()V", 0, 17
                    )
                    impl.j0(reference)
                    remembered = reference
                }
                val onToggleSort = remembered as w7.e_2
                impl.p(false)
                val shape = l0.e_2.a()
                val container = OrdersScreen.surfaceColor(composer)
                val border = D.k_2.H(1, OrdersScreen.borderColor(composer))
                // The sort button shows SortIconContent variant 6 over state, with a border from
                // borderColor and a container from surfaceColor.
                Q3.c(
                    onToggleSort as q7.a, null, false, shape, container, 0L, 0, border, null,
                    I0.m_2.e(164176875, SortIconContent(6, state), composer), composer, 12582912, 614
                )
                impl.p(true)
                return unit
            }
        }
    }

    /**
     * The list builder uses this constructor for variants 0, 3 and 4, and variant 2 uses it to
     * build the search field with variant 1.
     */
    constructor(viewModel: OrderScreenViewModel, state: k0_2, variant: Int) {
        this.variant = variant
        this.viewModel = viewModel
        this.state = state
    }
}

/*
 * Adds item blocks to a lazy list scope for one of three screens, fixed by whichever constructor
 * set variant. Each constructor fills the same seven fields, but different objects go into target,
 * first, second and extra. invoke therefore casts those fields by variant, and a mismatch would
 * throw ClassCastException. invoke adds blocks top to bottom and reads state.value as
 * OrdersUiState or DetailsUiState to pick the conditional blocks. Every branch returns the unit
 * value from app.core2.I_2.
 */
package app.print2

import A0.k0_2
import android.content.Context
import common.KeySelector
import details.DetailsComposables
import details.DetailsItemContent
import details.DetailsUiState
import details.DetailsViewModel
import items.ListRowContent
import lambdas.ContentTypeOf
import lambdas.HeaderItem
import lambdas.SectionItem
import profile.ProfileComposables
import profile.ProfileViewModel
import sections.DetailsHeaderItem
import sections.ProfileHeaderItem
import shared.StateContent

/**
 * LazyColumn content shared by three screens; [variant] selects which one:
 * 0 = order list, 1 = profile, 2 = details.
 */
class OrderListBuilder : q7.c_2 {
    /**
     * Set by the constructors: 0 for orders, 2 for details, 1 for profile. Any value other than 0
     * or 1 would take the details branch in invoke.
     */
    @JvmField val variant: Int
    @JvmField val action: q7.a
    /**
     * Holds an OrderScreenViewModel for variant 0, a DetailsViewModel for variant 2 and a k0_2
     * state for variant 1.
     */
    @JvmField val target: Any?
    @JvmField val state: k0_2
    /**
     * first is a q7.a for variants 0 and 2 and the ProfileViewModel for variant 1. second is a
     * q7.a, or the c.h launcher for variant 1. extra is the order click callback, a Context, or a
     * second k0_2 state.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val extra: Any?

    constructor(
        state: k0_2,
        viewModel: OrderScreenViewModel,
        action: q7.a,
        first: q7.a,
        second: q7.a,
        onOrderClick: q7.c_2
    ) {
        // onOrderClick goes into extra and is cast back to q7.c_2 when the order rows are built.
        variant = 0
        this.action = action
        target = viewModel
        this.state = state
        this.first = first
        this.second = second
        extra = onOrderClick
    }

    override fun invoke(o: Any?): Any? {
        val unit = app.core2.I_2.a
        when (variant) {
            0 -> {
                val scope = o as f0.g_2
                val viewModel = target as OrderScreenViewModel
                val header = HeaderItem(action, viewModel, state, 1)
                // Each block is wrapped by I0.f_2 with its own fixed integer. All six leading
                // blocks are added before the state-dependent part, so they sit above the loading,
                // empty or order rows.
                com.google.android.recaptcha.internal.a.p(scope, null, I0.f_2(header, true, -1574386987), 3)
                val titleRow = OrderListItems(state, viewModel)
                com.google.android.recaptcha.internal.a.p(scope, null, I0.f_2(titleRow, true, -621143490), 3)
                val actions = ActionButtonsItem(first as q7.a, second as q7.a, 0)
                com.google.android.recaptcha.internal.a.p(scope, null, I0.f_2(actions, true, -791982947), 3)
                val stateContent = StateContent(2, state)
                com.google.android.recaptcha.internal.a.p(scope, null, I0.f_2(stateContent, true, -962822404), 3)
                // Variant 3 gives the filter row. Variant 4 falls into the title-and-sort branch
                // of OrderListItems.
                val filterRow = OrderListItems(viewModel, state, 3)
                com.google.android.recaptcha.internal.a.p(scope, null, I0.f_2(filterRow, true, -1133661861), 3)
                val headerRow = OrderListItems(viewModel, state, 4)
                com.google.android.recaptcha.internal.a.p(scope, null, I0.f_2(headerRow, true, -1304501318), 3)
                if ((state.value as OrdersUiState).isLoading) {
                    // Placeholder rows while the orders load.
                    com.google.android.recaptcha.internal.a.q(scope, 5, OrderListComposables.loadingItem)
                } else {
                    val value = state.value as OrdersUiState
                    // Reached only when not loading, so this test depends on orders being empty.
                    // StateContent variant 3 then takes the place of the rows, and no load-more
                    // item is added.
                    if (!value.isLoading && value.orders.isEmpty()) {
                        val emptyContent = StateContent(3, state)
                        com.google.android.recaptcha.internal.a.p(scope, null, I0.f_2(emptyContent, true, -1878363823), 3)
                    } else {
                        val value1 = state.value as OrdersUiState
                        // Only the first visibleCount orders are shown.
                        val list = d7.q_2.A0(value1.orders, value1.visibleCount)
                        val keySelector = KeySelector(4)
                        val size = list.size
                        // Size, keys, content types and row content all come from the same
                        // truncated list, so the row count and keys line up with the rows shown.
                        val key = ItemKeyOf(0, keySelector, list)
                        val contentType = ContentTypeOf(4, list)
                        val row = OrderRowItem(list, extra as q7.c_2, viewModel, 0)
                        scope.n(size, key, contentType, I0.f_2(row, true, -632812321))
                        val value2 = state.value as OrdersUiState
                        // Load-more appears only when orders hold more than visibleCount. For
                        // example, 25 orders with visibleCount 10 give 10 rows plus the item,
                        // while 8 orders with visibleCount 10 give 8 rows and no item.
                        if (value2.orders.size > value2.visibleCount) {
                            val loadMore = OrderListItems(viewModel, state, 0)
                            com.google.android.recaptcha.internal.a.p(scope, null, I0.f_2(loadMore, true, 1155149686), 3)
                        }
                    }
                }
                return unit
            }
            1 -> {
                val scope = o as f0.g_2
                // Each stored field is cast back to the type the profile constructor put in it.
                val profileHeader = ProfileHeaderItem(first as ProfileViewModel, action, second as c.h, state)
                com.google.android.recaptcha.internal.a.p(scope, null, I0.f_2(profileHeader, true, -1619719725), 3)
                val stateContent = StateContent(11, state)
                com.google.android.recaptcha.internal.a.p(scope, null, I0.f_2(stateContent, true, -568216566), 3)
                com.google.android.recaptcha.internal.a.p(scope, null, ProfileComposables.staticItem, 3)
                val section = SectionItem(target as k0_2, extra as k0_2, 12)
                com.google.android.recaptcha.internal.a.p(scope, null, I0.f_2(section, true, -737835508), 3)
                return unit
            }
            else -> {
                val scope = o as f0.g_2
                // The optional message is read first, so its item, when present, sits above every
                // other details block.
                val message = (state.value as DetailsUiState).message
                val viewModel = target as DetailsViewModel
                if (message != null) {
                    val messageItem = SectionItem(13, message, viewModel)
                    com.google.android.recaptcha.internal.a.p(scope, null, I0.f_2(messageItem, true, 1825190010), 3)
                }
                val detailsHeader = DetailsHeaderItem(3, state, action)
                com.google.android.recaptcha.internal.a.p(scope, null, I0.f_2(detailsHeader, true, 86593370), 3)
                com.google.android.recaptcha.internal.a.p(scope, null, DetailsComposables.headerItem, 3)
                val actions = ActionButtonsItem(first as q7.a, second as q7.a, 2)
                com.google.android.recaptcha.internal.a.p(scope, null, I0.f_2(actions, true, -979145438), 3)
                val stateContent = StateContent(12, state)
                com.google.android.recaptcha.internal.a.p(scope, null, I0.f_2(stateContent, true, -1546057471), 3)
                val detailsItem = DetailsItemContent(viewModel, state, 1)
                com.google.android.recaptcha.internal.a.p(scope, null, I0.f_2(detailsItem, true, -2112969504), 3)
                // With an empty entries list, both the entries header and the rows are skipped, so
                // no header appears without rows.
                if (!(state.value as DetailsUiState).entries.isEmpty()) {
                    com.google.android.recaptcha.internal.a.p(scope, null, DetailsComposables.entriesHeader, 3)
                    val entries = (state.value as DetailsUiState).entries
                    val size = entries.size
                    val contentType = ContentTypeOf(14, entries)
                    // Rows get the Context that the details constructor stored in extra; unlike
                    // the order rows, no key is passed.
                    val row = ListRowContent(1, extra as Context, entries)
                    scope.n(size, null, contentType, I0.f_2(row, true, -632812321))
                }
                return unit
            }
        }
    }

    constructor(
        state: k0_2,
        viewModel: DetailsViewModel,
        action: q7.a,
        first: q7.a,
        second: q7.a,
        context: Context
    ) {
        variant = 2
        this.state = state
        target = viewModel
        this.action = action
        this.first = first
        this.second = second
        extra = context
    }

    /**
     * Arguments do not map by name: viewModel goes to first, launcher to second, firstState to
     * target and secondState to extra.
     */
    constructor(
        viewModel: ProfileViewModel,
        action: q7.a,
        launcher: c.h,
        state: k0_2,
        firstState: k0_2,
        secondState: k0_2
    ) {
        variant = 1
        first = viewModel
        this.action = action
        second = launcher
        this.state = state
        target = firstState
        extra = secondState
    }
}

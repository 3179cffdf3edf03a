/*
 * Renders one of four list contents from a shared state holder, chosen by kind. The options are a
 * four-entry legal and about menu, a loading indicator or item list, a search panel told whether
 * results are really missing, and a content section. Each branch casts the state's value to
 * ScreenItemsState, SearchState or ContentState, so kind and state must match or a
 * ClassCastException follows. The about callback backs the fourth menu entry and is passed on to
 * every other branch.
 */
package app.print.ui3

import app.actions.StateAction
import app.content.ContentViews
import app.model.ContentState
import app.screens.SearchFilter
import app.screens.SearchState
import app.state.ScreenItemsState
import app.compose.AppUtils
import app.print.ui3.ScreenComposables

/**
 * List item lambdas of the settings and list screens, selected by [kind].
 */
class SettingsItemContent(
    private val kind: Int,
    private val state: A0.k0_2,
    private val onAboutClick: () -> Unit
) : (Any, Any, Any) -> Any {
    /**
     * Silences the unchecked casts of the values returned by M() to () -> Unit below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        val onAbout = onAboutClick
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        // Nothing changed and the composer may skip this group
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as A0.t_2
            if (composerImpl.C()) {
                composerImpl.S()
                return Unit
            }
        }
        when (kind) {
            0 -> {
                val privacyIcon = app.print3.O_2.G()
                val privacyColor = T0.l0_2.d(4279286145L)
                val composerImpl = composer as A0.t_2
                // Each action is read with M() and rebuilt only when M() returns the very object
                // A0.l_2.b; otherwise the value returned is used as it is, and the new StateAction
                // is passed to j0.
                composerImpl.Y(5004770)
                var privacyAction = composerImpl.M()
                val empty = A0.l_2.b
                if (privacyAction === empty) {
                    // Privacy, terms and refund each use a StateAction on the same state, built
                    // with 6, 7 and 8 respectively.
                    privacyAction = StateAction(6, state)
                    composerImpl.j0(privacyAction)
                }
                composerImpl.p(false)
                val privacy = MenuEntry("Privacy Policy", privacyIcon, privacyColor, privacyAction as () -> Unit)
                val termsIcon = q6.v_2.K()
                val termsColor = T0.l0_2.d(4284704497L)
                composerImpl.Y(5004770)
                var termsAction = composerImpl.M()
                if (termsAction === empty) {
                    termsAction = StateAction(7, state)
                    composerImpl.j0(termsAction)
                }
                composerImpl.p(false)
                val terms = MenuEntry("Terms & Conditions", termsIcon, termsColor, termsAction as () -> Unit)
                val refundIcon = q3.t_2.X()
                val refundColor = T0.l0_2.d(4294286859L)
                composerImpl.Y(5004770)
                var refundAction = composerImpl.M()
                if (refundAction === empty) {
                    refundAction = StateAction(8, state)
                    composerImpl.j0(refundAction)
                }
                composerImpl.p(false)
                // The About entry takes onAboutClick directly and never goes through the M()
                // check.
                val entries = listOf(
                    privacy,
                    terms,
                    MenuEntry("Refund Policy", refundIcon, refundColor, refundAction as () -> Unit),
                    MenuEntry(
                        "About App",
                        q6.n0_2.p(),
                        T0.l0_2.d(4278630100L),
                        onAboutClick
                    )
                )
                AppUtils.showMenu(entries, null, composerImpl, 0)
            }
            // While loading is true the items are not shown at all; each of the two branches runs
            // between its own Y() call and p(false).
            1 -> if ((state.value as ScreenItemsState).loading) {
                val composerImpl = composer as A0.t_2
                composerImpl.Y(-71949940)
                ScreenComposables.showLoading(92, composerImpl, 6)
                composerImpl.p(false)
            } else {
                val composerImpl = composer as A0.t_2
                composerImpl.Y(-71876842)
                AppUtils.showItems((state.value as ScreenItemsState).items, onAbout, composerImpl, 0)
                composerImpl.p(false)
            }
            2 -> {
                val search = state.value as SearchState
                // Empty result that is not explained by a blank query with the ALL filter
                var noMatches = true
                // Trace: not loading, no results, a blank query and the ALL filter give false; the
                // same state with the query "ink" gives true; loading, or any result at all, gives
                // false.
                if (!search.loading && search.results.isEmpty()) {
                    if (search.query.isBlank()) {
                        if (search.filter == SearchFilter.ALL) {
                            noMatches = false
                        }
                    }
                } else {
                    noMatches = false
                }
                q3.t_2.g(noMatches, onAbout, composer, 0)
            }
            else -> ContentViews.section((state.value as ContentState).item, onAbout, composer, 0)
        }
        return Unit
    }
}

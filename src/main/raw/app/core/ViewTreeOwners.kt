package app.core

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.viewtree.getParentOrViewTreeDisjointParent

object ViewTreeOwners
{
    // Defaults to null, so findOwner falls back to the view and context searches unless a provider
    // supplies an owner.
    val ownerLocal : ProvidableCompositionLocal<OnBackPressedDispatcherOwner?> =
        compositionLocalOf {
            null
        }

    /**
     * Resolve the owner by (1) reading the explicitly provided
     * [ownerLocal] first, then (2) walking the view tree upward from
     * the current view and reading each view's owner tag, and finally
     * (3) walking the [Context] wrapper chain.
     */
    @Composable
    fun findOwner(): OnBackPressedDispatcherOwner? {

        var owner = ownerLocal.current

        if (owner == null) {

            var view: View? = LocalView.current

            while (view != null) {
                // The tag is read under a fixed resource id. An absent tag or a non-owner gives
                // null, and the walk moves on to the parent.
                owner = view.getTag(2131230970) as? OnBackPressedDispatcherOwner
                if (owner != null) {
                    break
                }
                // This also crosses into disjoint parents, so views hosted outside the normal
                // parent chain are still searched.
                view = view.getParentOrViewTreeDisjointParent() as? View
            }
        }

        if (owner == null) {

            var context: Context = LocalContext.current

            // Stops at the first context that is not a wrapper. Returns null if no context in the
            // chain is an owner.
            while (context is ContextWrapper) {

                if (context is OnBackPressedDispatcherOwner) {
                    return context
                }

                context = context.baseContext
            }

            return null
        }

        return owner
    }
}

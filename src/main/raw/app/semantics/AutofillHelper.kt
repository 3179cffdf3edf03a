/*
 * Tracks entries in pendingChanges and, for each one, reports to the platform when a node's
 * editable text appears, clears or changes, and when its focus flips.
 */
package app.semantics

import T.F_2
import T.y_2
import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue
import l1.K_2
import app.print3.O_2

class AutofillHelper(
    val rootView: K_2,
    val autofillTree: RootSemanticsNode,
    val autofillManager: y_2
) {

    /**
     * Entries are read directly from the backing array a_3, up to count b.
     */
    val pendingChanges = F_2<N0.b_2>(2)

    /**
     * Each call builds a new, empty SemanticsConfiguration, so snapshots never share configuration
     * state.
     */
    fun createSnapshot(): SemanticsNode {
        val config = SemanticsConfiguration()
        return SemanticsNode(autofillTree, false, rootView, config)
    }

    /**
     * oldConfig may be null, and a missing config counts as having no text and no focus.
     */
    fun sendAutofillChanges(
        layoutNode: K_2,
        oldConfig: SemanticsConfiguration?
    ) {
        val changes = pendingChanges
        val content = changes.a_3
        val size = changes.b
        for (i in 0 until size) {
            val change = content[i] as N0.b_2
            // The new config and autofillId come from layoutNode, so they are the same for every
            // entry.
            val newConfig = layoutNode.w()
            val autofillId = layoutNode.b

            val oldText = (oldConfig?.props?.g(SemanticsProperties.EditableText) as w1.h?)?.b
            val newText = (newConfig?.props?.g(SemanticsProperties.EditableText) as w1.h?)?.b
            // Texts are compared by reference, so a new object with the same characters still
            // counts as a change.
            if (oldText !== newText) {
                val view = change.c
                val platformAutofill = change.a_3
                if (oldText == null) {
                    //value appeared
                    platformAutofill.r(view, autofillId, true)
                } else if (newText == null) {
                    //value cleared
                    platformAutofill.r(view, autofillId, false)
                } else {
                    //text changed from existing to new
                    val contentType = O_2.H(newConfig, SemanticsProperties.ContentDataType) as N0.k_2?
                    if (contentType == N0.j_2.b) {
                        val autofillValue = AutofillValue.forText(newText.toString())
                        (platformAutofill.a_3 as AutofillManager).notifyValueChanged(
                            view,
                            autofillId,
                            autofillValue
                        )
                    }
                }
            }
            val wasFocused = oldConfig?.props?.b(
                SemanticsProperties.Focused
            ) ?: false
            val isFocused = newConfig?.props?.b(
                SemanticsProperties.Focused
            ) ?: false
            // For example, false to true calls a(autofillId), and true to false calls
            // e(autofillId).
            if (wasFocused != isFocused) {
                change.h.apply {
                    if (isFocused) {
                        a(autofillId)
                    } else {
                        e(autofillId)
                    }
                }
            }
        }
    }
}

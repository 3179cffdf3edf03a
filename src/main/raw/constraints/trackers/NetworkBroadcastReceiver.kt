/*
 * Broadcast receiver that forwards each intent it receives to its tracker unchanged, leaving
 * action filtering to the tracker.
 */
package constraints.trackers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NetworkBroadcastReceiver(
    val tracker: ConstraintBroadcastTracker<*>
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        tracker.onBroadcastReceived(intent)
    }
}

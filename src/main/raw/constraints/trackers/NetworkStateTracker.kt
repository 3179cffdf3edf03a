/*
 * Tracks network state through the connectivity broadcast. getIntentFilter supplies the
 * connectivity action, and onBroadcastReceived re-reads the active network and publishes it with
 * setState. getCurrentState reads the same snapshot on demand, so both paths report identical
 * fields.
 */
package constraints.trackers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.work.Logger
import app.work.constraints.NetworkState
import app.tasks.AppExecutor

internal class NetworkStateTracker(
    context: Context,
    taskExecutor: AppExecutor
) : ConstraintBroadcastTracker<NetworkState>(context, taskExecutor) {

    val connectivityManager: ConnectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun getCurrentState(): NetworkState = connectivityManager.activeNetworkState

    override fun getIntentFilter(): IntentFilter =
        IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

    override fun onBroadcastReceived(intent: Intent) {
        // The intent's extras are ignored because the state is always read fresh from
        // ConnectivityManager, and broadcasts with other actions are dropped.
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            Logger.get().debug(NETWORK_STATE_TAG, "Network broadcast received")
            setState(connectivityManager.activeNetworkState)
        }
    }
}

/*
 * Removes a dead remote callback's client id, the Int cookie given at registration, from the
 * service's b.
 */
package app.invalidation

import android.os.RemoteCallbackList
import androidx.room.MultiInstanceInvalidationService

class MultiInstanceCallbackList(val service: MultiInstanceInvalidationService) :
    RemoteCallbackList<PhotoItem>() {
    override fun onCallbackDied(callback: PhotoItem, cookie: Any) {
        val clientId = cookie as Int
        service.b.remove(clientId)
    }
}

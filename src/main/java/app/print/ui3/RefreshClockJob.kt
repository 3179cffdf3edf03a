/*
 * Writes the current time into a Compose state every 15 seconds, in an endless loop that stops
 * only when the calling coroutine is cancelled.
 */
package app.print.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class RefreshClockJob(private val nowState: MutableState<Long>){
        suspend fun run(){
            while (true){
                delay(15000)
                nowState.value = System.currentTimeMillis()
            }
        }
}

/*
 * Converts picked Uris to strings and routes them to the owner, ignoring an empty pick in every
 * mode. Mode 0 passes the list straight to onDocumentsSelected. Other modes drop the pick while
 * the owner is busy, open the list as new documents when none is active, and otherwise launch
 * AddPagesJob in the owner's viewModelScope to add the pages to the active document.
 */
package app.print3

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class UriListCallback(
    private val owner: PrintOwner,
    private val mode: Int
) : (List<Uri>) -> Unit {

    override fun invoke(
        uris: List<Uri>
    ){
        when(mode){
            // mode 0 always hands the picked uris to onDocumentsSelected
            0 -> {
                if(uris.isEmpty()) return
                val stringList = uris.map {
                        uri ->
                    uri.toString()
                }
                owner.onDocumentsSelected(stringList)
            }
            else -> {
                if(uris.isEmpty()) return
                val stringList = uris.map {
                        uri ->
                    uri.toString()
                }
                if(stringList.isEmpty()) return
                if(owner.uiState.value.isBusy) return
                // The active document is read once, so the instance that was checked is the same
                // one passed to AddPagesJob.
                val activeDocument = owner.uiState.value.activeDocument
                if(activeDocument == null){
                    owner.onDocumentsSelected(stringList)
                } else {
                    owner.viewModelScope.launch {
                        AddPagesJob(owner, activeDocument, stringList).invoke()
                    }
                }
            }
        }
    }

}

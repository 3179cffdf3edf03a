/*
 * A ViewModel that keeps one key per back-stack entry, stored through SavedStateHandle so it
 * survives recreation. When cleared, it removes that key's saved composable state from the holder
 * it weakly references.
 */
package app.ui.navigation

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference
import java.util.UUID

class BackStackEntryKeyHolder(
	savedStateHandle: SavedStateHandle
) : ViewModel() {

	val backStackEntryKey: String = savedStateHandle.get<String>("SaveableStateHolder_BackStackEntryKey")
		?: UUID.randomUUID().toString().also {
			savedStateHandle["SaveableStateHolder_BackStackEntryKey"] = it
		}

	/**
	 * This must be assigned before onCleared runs, or the lateinit read throws.
	 */
	lateinit var saveableStateHolderRef: WeakReference<SaveableStateHolder>

	override fun onCleared() {
		super.onCleared()
		saveableStateHolderRef.get()?.removeState(backStackEntryKey)
		saveableStateHolderRef.clear()
	}
}

/*
 * A ViewModel that only exposes the SavedStateHandle it was built with.
 */
package app.navigation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedHandleHolder(
    @JvmField val handle: SavedStateHandle
) : ViewModel()

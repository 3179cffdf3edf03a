/*
 * Declares a Context extension, through the preferencesDataStore delegate, for one Preferences
 * store named install_identity.
 */
package app.persistence

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

public val Context.installDataStore: DataStore<Preferences> by preferencesDataStore(name = "install_identity")

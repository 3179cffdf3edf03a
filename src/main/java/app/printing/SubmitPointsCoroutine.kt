package app.printing

import androidx.datastore.preferences.core.edit
import app.models.Balance
import app.persistence.PreferenceStore
import app.persistence.balanceDataStore

suspend fun submitPointsCoroutine(repository: TopUpRepository, balance: Balance) {
    // Both values go in one edit, so points and paise are stored together.
    repository.preferenceStore.context.balanceDataStore.edit { prefs ->
        prefs[PreferenceStore.POINTS_KEY] = balance.points
        prefs[PreferenceStore.PAISE_KEY] = balance.paise
    }
}

/*
 * Suspending extension that runs the settings ancestor-node action on this receiver with a null
 * argument.
 */
package app.ui

import app.settings.SettingsScreens

private suspend fun MeasurePolicy.ClearSuspend() {
    SettingsScreens.runAncestorNodeAction(this, null)
}

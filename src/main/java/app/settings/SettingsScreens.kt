package app.settings

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Print
import androidx.compose.ui.graphics.vector.ImageVector

/** Helpers of the settings screens. */
object SettingsScreens {
    /** The icon the print entries of the settings screens show. */
    @Suppress("UNUSED_PARAMETER")
    fun getPrintIcon(context: Context): ImageVector = Icons.Filled.Print
}

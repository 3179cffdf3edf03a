package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import app.theme.StringResources

/** The app theme that [com.zaltevik.print.MainActivity] wraps its content in. */
@Composable
fun PrinstaTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    StringResources.ZaltevikTheme(darkTheme, content)
}

/** The theme's status colours; `StatusColors.current` reads the provided set. */
typealias StatusColors = app.theme.ZaltevikStatusColors

/** The theme's semantic accent colours; `IssueColors.current` reads the provided set. */
typealias IssueColors = app.theme.SemanticColors

/** A container/content colour pair. */
typealias StatusColor = app.theme.StatusColor

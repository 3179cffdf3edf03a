/*
 * Renders one of eleven small Compose UI fragments, chosen by an integer screen index, and lets a
 * caller run it through a plain two-argument function call. invoke takes the composer and change
 * flags, casts the stored composable lambda to its compiled two-argument form and runs it. That
 * lambda calls Content, which branches on screen, while isActive switches the icon, text, tint or
 * layout inside the chosen branch. Screens 0 through 9 each have their own branch, and any other
 * value falls through to a referral empty-state row.
 */
package app.flow2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.print2.OrderComponents
import app.print3.CartIcons
import app.print3.ShoppingIcons
import app.print3.UiHelpers
import app.print3.actionIcon
import app.print3.forwardIcon
import app.print3.positiveIcon
import app.print3.secondaryIcon
import app.printer.ui.negativeIcon
import app.printer.ui.summaryIcon
import app.settings.IconResources
import app.ui.ThemeLocals
import app.ui2.IconLibrary

/**
 * Both fields are fixed at construction, so a given instance always draws the same fragment;
 * screen picks the branch and isActive picks the variant within it.
 */
class ComposeScreenLambda(
    private val isActive: Boolean,
    private val screen: Int,
) : (Any?, Any?) -> Any? {
    /**
     * composer must be a Composer and changed a Number, or the casts throw ClassCastException
     * before anything is drawn; the result is always Unit.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // A composable lambda is compiled to a function taking the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    /**
     * Kept as a field typed as a composable lambda so invoke can reinterpret it; its body only
     * forwards to Content, which reads both constructor values.
     */
    private val content: @Composable () -> Unit = { Content() }

    @Composable
    private fun Content() {
        // Only 0 through 9 are matched explicitly, so negative or larger values, for example 42,
        // render the referral row in the else branch.
        when (screen) {
            0 -> {
                // When active, the alert icon gets the error tint; otherwise the info icon gets
                // the primary tint.
                val icon = if (isActive) IconLibrary.alertIcon() else ShoppingIcons.infoIcon()
                Icon(icon, null, tint = if (isActive) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary)
            }

            1 -> Text(if(isActive) "This version is no longer supported" else "New version available", fontWeight = FontWeight.Bold)
            // Padding is applied before size, so the 20dp icon sits inside a 40dp footprint (10 +
            // 20 + 10).
            2 -> Icon(if (isActive) positiveIcon() else negativeIcon(), null, Modifier.padding(10.dp).size(20.dp), MaterialTheme.colorScheme.onSurfaceVariant)
            3 -> Box { Icon(actionIcon(), null, Modifier.size(18.dp), Color(if (isActive) 0xFF60A5FA else 0xFF2563EB)) }
            // The visible label and the trailing icon share the same two colours, both switched by
            // isActive.
            4 -> Row(Modifier.padding(horizontal = 10.dp, vertical = 4.dp), Arrangement.spacedBy(4.dp), Alignment.CenterVertically) { Text("More", color = if (isActive) Color(0xFF93C5FD) else Color(0xFF2563EB), fontSize = 11.5.sp, fontWeight = FontWeight.Bold)
                Icon(summaryIcon(), "View Summary", Modifier.size(14.dp), if(isActive) Color(0xFF93C5FD) else Color(0xFF2563EB)) }
            // The icon choice here is the opposite of screen 2: active shows the negative icon in
            // one colour and inactive shows the positive icon in the other.
            5 -> Box { Icon(if(isActive) negativeIcon() else positiveIcon(), null, Modifier.size(24.dp), Color(if (isActive) 0xFFDC2626 else 0xFF16A34A)) }
            // Icon, content description and tint all switch together, so the active state is
            // announced as closing the search.
            6 -> Icon(if (isActive) CartIcons.closeIcon() else UiHelpers.searchIcon(), if(isActive) "Close Search" else "Search Orders", Modifier.padding(10.dp).size(20.dp), if (isActive) OrderComponents.activeIconTint() else OrderComponents.inactiveIconTint())
            7 ->{
                // Fixed-size placeholder blocks that read no data; isActive only changes the
                // divider colour further down.
                Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                        OrderComponents.SkeletonBlock(Modifier.size(110.dp, 20.dp), RoundedCornerShape(6.dp))
                        OrderComponents.SkeletonBlock(Modifier.size(85.dp, 22.dp), RoundedCornerShape(50))
                    }
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        OrderComponents.SkeletonBlock(Modifier.size(46.dp), RoundedCornerShape(14.dp))
                        // weight(1f) gives this column whatever width remains after the 46dp block
                        // and the 12dp gap.
                        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                            OrderComponents.SkeletonBlock(Modifier.size(160.dp, 16.dp), RoundedCornerShape(4.dp))
                            OrderComponents.SkeletonBlock(Modifier.size(110.dp, 12.dp), RoundedCornerShape(4.dp))
                        }
                    }
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        OrderComponents.SkeletonBlock(Modifier.size(65.dp, 22.dp), RoundedCornerShape(8.dp))
                        OrderComponents.SkeletonBlock(Modifier.size(65.dp, 22.dp), RoundedCornerShape(8.dp))
                        OrderComponents.SkeletonBlock(Modifier.size(50.dp, 22.dp), RoundedCornerShape(8.dp))
                    }
                    Divider(color = Color(if (isActive) 0xFF334155 else 0xFFE2E8F0))
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                        OrderComponents.SkeletonBlock(Modifier.size(70.dp, 20.dp), RoundedCornerShape(6.dp))
                        OrderComponents.SkeletonBlock(Modifier.size(95.dp, 28.dp), RoundedCornerShape(12.dp))
                    }
                }
            }
            8 -> Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Active swaps the leading icon, label and trailing arrow for a 20dp spinner and a
                // single label, so the row's content changes between the two states.
                if (isActive) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = Color.White,
                        strokeWidth = 2.5.dp
                    )
                    Spacer(Modifier.width(10.dp))
                    Text("Preparing…", color = Color.White, fontWeight = FontWeight.Bold)
                } else {
                    Icon(
                        actionIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.White
                    )
                    Spacer(Modifier.width(8.dp))
                    Text("Continue", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.width(8.dp))
                    Icon(
                        forwardIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = Color.White
                    )
                }
            }
            // 22dp of padding around a 38dp icon makes an 82dp square.
            9 -> Icon(if (isActive) UiHelpers.searchIcon() else secondaryIcon(), null, Modifier.padding(22.dp).size(38.dp), MaterialTheme.colorScheme.primary)
            else -> Row(Modifier.padding(16.dp), Arrangement.spacedBy(12.dp), Alignment.CenterVertically) {
                // The badge colour is read from the LocalAppTheme composition local during
                // composition, and the circular surface shape wraps the referralBadge content.
                Surface(shape = CircleShape, color = ThemeLocals.LocalAppTheme.current.colors.primary, content = IconResources.referralBadge)
                Column(Modifier.weight(1f)) {
                    // Active means loading and inactive means an empty list; the second line stays
                    // the same in both states.
                    Text(if (isActive) "Loading your referrals…" else "No referrals yet", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyLarge)
                    Text("Invite your friends and start earning points.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

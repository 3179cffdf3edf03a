/*
 * Holds fixed pieces of setup-screen content as lambdas stored once in an object, so the same
 * instance is passed on every recomposition. The RowScope lambdas fill a caller's row, mostly as a
 * 14 dp icon, a 4 dp gap and a bold 12 sp label. Colours come from composition locals read when
 * each lambda runs, so they follow the current theme.
 */
package com.zaltevik.print.setup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.ThemeLocals

// Static composable content shared by the setup screen.
internal object `ComposableSingletons$SetupScreenKt` {

    // Check mark shown on a granted step.
    internal val `lambda$514749268`: @Composable () -> Unit = {
        Icon(
            q0.d0_2.c0(),
            "Enabled",
            Modifier.padding(4.dp).size(14.dp),
            tint = ThemeLocals.LocalAppColors.current.color
        )
    }

    /**
     * Row content for the Settings action: icon, 4 dp gap, then bold text.
     */
    internal val `lambda$-1983734897`: @Composable RowScope.() -> Unit = {
        Icon(q1.b_2.K(), null, Modifier.size(14.dp))
        Spacer(Modifier.width(4.dp))
        Text("Settings", fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }

    /**
     * Same icon, gap and label layout as the Settings content, labelled Try Again.
     */
    internal val `lambda$1343271470`: @Composable RowScope.() -> Unit = {
        Icon(q6.t_2.j(), null, Modifier.size(14.dp))
        Spacer(Modifier.width(4.dp))
        Text("Try Again", fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }

    /**
     * Small dot in the app colour, centred within whatever size the caller gives the outer box.
     */
    internal val `lambda$2115622585`: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            // Padding comes after clip and background, so the whole 6 dp circle is filled and only
            // its empty content area shrinks by 1 dp per side.
            Box(Modifier.size(6.dp).clip(CircleShape).background(ThemeLocals.LocalAppColors.current.color).padding(1.dp))
        }
    }

    // Privacy note shown below the permission steps.
    internal val `lambda$1216929308`: @Composable () -> Unit = {
        Row(
            Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon and text both use onSurfaceVariant, keeping the note in one muted tone.
            Icon(q6.n0_2.p(), null, Modifier.size(20.dp), MaterialTheme.colorScheme.onSurfaceVariant)
            Text(
                "Sheetly never tracks your location. Location and Wi-Fi access are used only while discovering nearby printers.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                lineHeight = 16.sp,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    /**
     * Text only with no icon, unlike the other row contents, in the muted onSurfaceVariant colour.
     */
    internal val `lambda$-1108032296`: @Composable RowScope.() -> Unit = {
        Text("Continue with basic printing", color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/*
 * Renders one small piece of screen content chosen by an integer index: plain titles, bare icons,
 * icon-and-label chips and icon badges. A single when expression maps indexes 0 to 12 to fixed
 * content, and every other value, negative ones included, falls through to a "Locked" chip.
 * Indexes 5, 8 and 10 draw the same back arrow. Nothing is remembered between calls; each
 * composition depends only on the index and the current MaterialTheme.
 */
package app.print3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Upload
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Small content pieces used by the print screens, chosen by index
@Composable
fun MenuActionContent(index: Int) {
	// Shared by the three Row branches (3, 9 and else) so each row's icon and label line up on its
	// vertical center.
	val centerVertically = Alignment.CenterVertically
	// Only the index picks the content, e.g. 4 gives the "Share a print" title and 42 gives the
	// Locked chip.
	when (index) {
		0 -> {
			Text("Search by file name")
		}

		// Icons shown alone, like this one, carry a content description for accessibility
		// services, while icons placed next to a text label pass null.
		1 -> {
			Icon(Icons.Default.Upload, contentDescription = "Upload a document")
		}

		2 -> {
			val moreVertIcon = Icons.Default.MoreVert
			Icon(moreVertIcon, contentDescription = "More actions", tint = MaterialTheme.colorScheme.onSurfaceVariant)
		}

		3 -> {
			// One gap value sets both the vertical padding and the spacing, e.g. 6.dp above, below
			// and between the 18.dp icon and the label.
			val gap = 6.dp
			Row(
				modifier = Modifier.padding(horizontal = 12.dp, vertical = gap),
				horizontalArrangement = Arrangement.spacedBy(gap),
				verticalAlignment = centerVertically
			) {
				Icon(Icons.Outlined.Home, contentDescription = null, modifier = Modifier.size(18.dp))
				Text("Home", fontWeight = FontWeight.Medium, style = MaterialTheme.typography.labelLarge)
			}
		}

		4 -> {
			Text("Share a print", fontWeight = FontWeight.SemiBold)
		}

		// Indexes 5, 8 and 10 produce identical back-arrow icons with the same description.
		5 -> {
			val arrowBackIcon = Icons.AutoMirrored.Filled.ArrowBack
			Icon(arrowBackIcon, contentDescription = "Back")
		}

		6 -> {
			// The 40.dp box centers the 22.dp icon, leaving 9.dp on each side; the tint is fixed
			// white rather than taken from the theme.
			Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
				Icon(
					Icons.Default.AccountBalanceWallet,
					contentDescription = null,
					modifier = Modifier.size(22.dp),
					tint = Color.White
				)
			}
		}

		7 -> {
			Text("Shared links", fontWeight = FontWeight.SemiBold)
		}

		8 -> {
			val arrowBackIcon = Icons.AutoMirrored.Filled.ArrowBack
			Icon(arrowBackIcon, contentDescription = "Back")
		}

		// Same chip layout as index 3, but both the icon and the text use the theme's primary
		// color.
		9 -> {
			val gap = 6.dp
			Row(
				modifier = Modifier.padding(horizontal = 12.dp, vertical = gap),
				horizontalArrangement = Arrangement.spacedBy(gap),
				verticalAlignment = centerVertically
			) {
				Icon(
					Icons.AutoMirrored.Outlined.HelpOutline,
					contentDescription = null,
					modifier = Modifier.size(18.dp),
					tint = MaterialTheme.colorScheme.primary
				)
				Text(
					"Help",
					color = MaterialTheme.colorScheme.primary,
					fontWeight = FontWeight.Medium,
					style = MaterialTheme.typography.labelLarge
				)
			}
		}

		10 -> {
			val arrowBackIcon = Icons.AutoMirrored.Filled.ArrowBack
			Icon(arrowBackIcon, contentDescription = "Back")
		}

		11 -> {
			// CircleShape clips the surfaceVariant fill to a circle; padding applied before size
			// adds 8.dp around the 20.dp icon, giving a 36.dp circle.
			Surface(
				shape = CircleShape,
				color = MaterialTheme.colorScheme.surfaceVariant,
				content = { Icon(Icons.Default.Share, contentDescription = null, modifier = Modifier.padding(8.dp).size(20.dp)) }
			)
		}

		12 -> {
			Text("Shared print", fontWeight = FontWeight.SemiBold)
		}

		else -> {
			// Fallback for any index outside 0 to 12: a smaller chip with 4.dp gaps, 10.dp side
			// padding and a 14.dp icon, all in onSurfaceVariant.
			val gap = 4.dp
			Row(
				modifier = Modifier.padding(horizontal = 10.dp, vertical = gap),
				horizontalArrangement = Arrangement.spacedBy(gap),
				verticalAlignment = centerVertically
			) {
				Icon(
					Icons.Default.Lock,
					contentDescription = null,
					modifier = Modifier.size(14.dp),
					tint = MaterialTheme.colorScheme.onSurfaceVariant
				)
				Text(
					"Locked",
					color = MaterialTheme.colorScheme.onSurfaceVariant,
					fontWeight = FontWeight.Medium,
					style = MaterialTheme.typography.labelMedium
				)
			}
		}
	}
}

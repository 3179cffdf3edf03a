/*
 * Defines six argument-free composable lambdas, each a fixed piece of the ratings screen: two
 * skeleton layouts built from LoadingCardLine blocks, two amber star icons, the title text and the
 * back arrow. None of them reads or shares state, so any of them can be passed wherever a () ->
 * Unit composable slot is expected. All sizes, gaps and corner radii are fixed dp values, and the
 * title and back icon take their color from getContentColor.
 */
package app.orders.rate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.print2.getContentColor

/**
 * Skeleton row whose two columns split the width left of and right of the padding in a 1 to 1.1
 * ratio, so the right column gets about 52% of it.
 */
internal val skeletonContent: @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .padding(18.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left block stacks a 36dp and a 14dp bar with an 8dp gap, 58dp tall in all, and is
        // centered against the taller right column.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            LoadingCardLine(
                modifier = Modifier
                    .size(width = 80.dp, height = 36.dp),
                shape = RoundedCornerShape(6.dp)
            )
            LoadingCardLine(
                modifier = Modifier
                    .size(width = 110.dp, height = 14.dp),
                shape = RoundedCornerShape(4.dp)
            )
        }

        Column(
            modifier = Modifier.weight(1.1f),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Five 10dp bars with four 6dp gaps make the right column 74dp tall, which sets the
            // row height.
            repeat(5) {
                LoadingCardLine(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(10.dp),
                    shape = CircleShape
                )
            }
        }
    }
}

/**
 * Card skeleton: a header row over a row of chips, 12dp apart, inside 16dp padding.
 */
internal val ratingCardContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 44dp square block with 12dp rounded corners at the start of the header.
            LoadingCardLine(
                modifier = Modifier
                    .size(44.dp),
                shape = RoundedCornerShape(12.dp)
            )
            // Takes whatever width the 44dp block, the 50dp pill and the two 12dp gaps leave, so
            // the two bars inside keep their fixed widths.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                LoadingCardLine(
                    modifier = Modifier
                        .size(width = 140.dp, height = 16.dp),
                    shape = RoundedCornerShape(4.dp)
                )
                LoadingCardLine(
                    modifier = Modifier
                        .size(width = 100.dp, height = 12.dp),
                    shape = RoundedCornerShape(4.dp)
                )
            }
            // A 50dp by 24dp pill at the end of the header row.
            LoadingCardLine(
                modifier = Modifier
                    .size(width = 50.dp, height = 24.dp),
                shape = CircleShape
            )
        }

        // This row does not fill the width, so it is as wide as its content: 4 × 65dp + 3 × 6dp =
        // 278dp.
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            repeat(4) {
                LoadingCardLine(
                    modifier = Modifier
                        .size(width = 65.dp, height = 22.dp),
                    shape = RoundedCornerShape(8.dp)
                )
            }
        }
    }
}

/**
 * A 20dp filled star, centered in a box that wraps it.
 */
internal val smallIconContent: @Composable () -> Unit = {
    Box(contentAlignment = Alignment.Center) {
        Icon(
            imageVector = Icons.Filled.Star,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AmberColor
        )
    }
}

internal val titleContent: @Composable () -> Unit = {
    Text(
        text = "My Ratings",
        color = getContentColor(),
        fontWeight = FontWeight.ExtraBold
    )
}

/**
 * The AutoMirrored arrow flips in right-to-left layouts, and "Back" is what accessibility services
 * read for it.
 */
internal val backButtonContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        tint = getContentColor()
    )
}

/**
 * A 32dp outlined star, larger than the 20dp filled one above.
 */
internal val emptyStateContent: @Composable () -> Unit = {
    Box(contentAlignment = Alignment.Center) {
        Icon(
            imageVector = Icons.Outlined.Star,
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = AmberColor
        )
    }
}

/*
 * Builds composable lambdas that a caller passes to a Row-scoped slot, such as button content, or
 * to a LazyColumn item. Each lambda is fixed by the Boolean flag given when it is built. The four
 * card builders share one full-width, 20dp-rounded Surface whose fill and border switch between
 * two fixed color pairs on isDark; they differ only in the content slot they fill. The button
 * builders lay out an 18dp icon, a spacer and a SemiBold label. On their flag, they swap either
 * the whole row or only the label text.
 */
package app.print.ui2

import app.print.icons.PrintIcons
import app.print.ui.CameraIcons
import app.print3.ShoppingIcons
import app.print.ui.cards.CardSections
import app.print.ui.cards.MoreCardSections

/** Shows a spinner while printing, otherwise an icon with "Print Again". */
fun printAgainButtonContent(isPrinting: Boolean): @Composable RowScope.() -> Unit = {
    if (isPrinting) {
        // While printing, only the spinner is emitted, so the button shows no icon or label; the
        // spinner is 20dp, against the 18dp icon of the idle state.
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = Color.White,
            strokeWidth = 2.dp,
        )
    } else {
        Icon(
            imageVector = PrintIcons.paidIcon(),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        // This 8dp gap is wider than the 6dp used by the camera and balance buttons.
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "Print Again",
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * isDark is captured when the lambda is built; the lambda never reads the theme itself, so a theme
 * change needs a new call.
 */
fun firstCardItem(isDark: Boolean): @Composable LazyItemScope.() -> Unit = {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = Color(if (isDark) 0xFF1E293B else 0xFFFFFFFF),
        border = BorderStroke(1.dp, Color(if (isDark) 0xFF334155 else 0xFFE2E8F0)),
        content = CardSections.first,
    )
}

/**
 * Same frame as firstCardItem; only the content slot differs.
 */
fun secondCardItem(isDark: Boolean): @Composable LazyItemScope.() -> Unit = {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = Color(if (isDark) 0xFF1E293B else 0xFFFFFFFF),
        border = BorderStroke(1.dp, Color(if (isDark) 0xFF334155 else 0xFFE2E8F0)),
        content = CardSections.second,
    )
}

/**
 * Same frame as firstCardItem; only the content slot differs.
 */
fun thirdCardItem(isDark: Boolean): @Composable LazyItemScope.() -> Unit = {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = Color(if (isDark) 0xFF1E293B else 0xFFFFFFFF),
        border = BorderStroke(1.dp, Color(if (isDark) 0xFF334155 else 0xFFE2E8F0)),
        content = CardSections.third,
    )
}

/**
 * Same frame as the other cards, but the content comes from MoreCardSections.section.
 */
fun moreCardItem(isDark: Boolean): @Composable LazyItemScope.() -> Unit = {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = Color(if (isDark) 0xFF1E293B else 0xFFFFFFFF),
        border = BorderStroke(1.dp, Color(if (isDark) 0xFF334155 else 0xFFE2E8F0)),
        content = MoreCardSections.section,
    )
}

/**
 * hasPhoto changes only the label, for example true gives "Retake"; the icon and spacing stay
 * fixed.
 */
fun cameraButtonContent(hasPhoto: Boolean): @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = CameraIcons.getCameraAltIcon(),
        contentDescription = null,
        modifier = Modifier.size(18.dp),
    )
    Spacer(modifier = Modifier.width(6.dp))
    Text(
        text = if (hasPhoto) "Retake" else "Camera",
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * With balanceRequired true the label becomes "Add balance to continue"; the icon and spacing stay
 * fixed.
 */
fun addBalanceButtonContent(balanceRequired: Boolean): @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = ShoppingIcons.getCartIcon(),
        contentDescription = null,
        modifier = Modifier.size(18.dp),
    )
    Spacer(modifier = Modifier.width(6.dp))
    Text(
        text = if (balanceRequired) "Add balance to continue" else "Add balance",
        fontWeight = FontWeight.SemiBold,
    )
}

/*
 * Holds the app's fixed text and shape values: a twelve-style Material 3 typography scale, one
 * small monospace text style and five rounded corner shapes. Each value is a property of the
 * object, so it is built on first access and then shared by every caller.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Typography scale, a small default text style and a shape set, all built once.
 */
object TypographyDefaults {

    /**
     * This is the one family behind all twelve typography styles, so changing it restyles the
     * whole scale at once. It must stay declared above typography, because object properties
     * initialise top to bottom and typography reads it while being built. defaultTextStyle does
     * not read it: it sets Monospace itself, so it stays monospace whatever this holds.
     */
    private val fontFamily = FontFamily.Default

    // Twelve styles with sizes from 32 down to 11. Each line height is 4 to 8 above its size, e.g.
    // 32→40 and 11→16. displayLarge, displayMedium and headlineLarge keep the library defaults.
    val typography = Typography(
        displaySmall = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 40.sp),
        headlineMedium = TextStyle(fontSize = 26.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 34.sp),
        headlineSmall = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 30.sp),
        titleLarge = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 28.sp),
        titleMedium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 24.sp),
        titleSmall = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 20.sp),
        bodyLarge = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, lineHeight = 24.sp),
        bodyMedium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, lineHeight = 20.sp),
        bodySmall = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, lineHeight = 16.sp),
        labelLarge = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 20.sp),
        labelMedium = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 16.sp),
        labelSmall = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 16.sp),
    )

    // No weight; a monospace family.
    val defaultTextStyle = TextStyle(fontSize = 11.sp, fontFamily = FontFamily.Monospace, lineHeight = 15.sp)

    // Five shapes in increasing steps: 4, 8, 12, 16, 24.
    val shapes = Shapes(
        extraSmall = RoundedCornerShape(4.dp),
        small = RoundedCornerShape(8.dp),
        medium = RoundedCornerShape(12.dp),
        large = RoundedCornerShape(16.dp),
        extraLarge = RoundedCornerShape(24.dp),
    )
}

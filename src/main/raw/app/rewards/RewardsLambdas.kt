/*
 * Renders fixed pieces of the rewards screens from one Function3 class, picking one of seventeen
 * bodies by kind, and the companion holds one shared instance for each kind from 0 to 16. Each
 * body casts its first argument to a row or lazy-item scope, the second to the composer and the
 * third to the changed flags, then either skips to the group end or emits its content. Row-scope
 * bodies build an icon, a spacer and a label. Lazy-item bodies pass fixed strings to shared header
 * and title composables or call content composables with no inputs. No state is kept beyond kind.
 */
package app.rewards

import A0.Composer
import A0.ComposerImpl
import A1.FontWeight
import M0.Modifier
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import components.friendCodeContent
import components.howItWorksContent
import components.referralContent
import components.sectionTitle
import components.shareIcon
import components.walletIcon
import d0.RowScope
import d0.SpacerKt
import f0.LazyItemScope
import shared.sectionHeader
import shared.tapIcon
import w0.ColorScheme
import w0.ColorSchemeKt
import w0.IconKt
import w0.TextKt
import w0.Typography
import w0.TypographyKt
import wallet.copyIcon

/**
 * Composable content lambdas of the rewards screens; [kind] selects the content.
 * Each one skips itself when the composer reports that nothing changed.
 */
class RewardsLambdas(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The arguments arrive untyped, so a call with the wrong scope or a non-number flag value
     * throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // Kind 0 emits only the "RETRY" label inside a row, and its label passes a color read
            // from the theme where the other labels here pass 0L.
            0 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // For every kind the skip needs changed and 0x11 to equal 16, so changed = 16 can
                // skip while 17 or 0 renders.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as ComposerImpl
                    // Typography and color are read from the composition's locals at render time,
                    // so the label follows whatever theme encloses it.
                    val style = (impl.consume(TypographyKt.LocalTypography) as Typography).n
                    TextKt.b(
                        "RETRY", null, (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).z, 0L,
                        FontWeight.f, 0L, null, 0L, 0, false, 0, 0, style, composer, 196614, 0, 65498
                    )
                }
            }
            // Kinds 1 and 2 differ only in the title and subtitle strings handed to sectionHeader.
            1 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    sectionHeader("Coupons", "Copy a code and apply it at checkout", composer, 54)
                }
            }
            2 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    sectionHeader("Ways to earn", "Both credit your wallet as soon as they clear", composer, 54)
                }
            }
            // Kinds 3, 7, 11 and 13 build the same row: an icon at 18f, a spacer at 8f and a label
            // in FontWeight.f. Kind 3 alone uses the wallet icon and gives its label a padding
            // modifier.
            3 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = walletIcon()
                    val modifier = Modifier.Companion
                    IconKt.a(icon, null, SizeKt.n(modifier, 18f), 0L, composer, 432, 8)
                    SpacerKt.b(composer, SizeKt.r(modifier, 8f))
                    TextKt.b(
                        "Wallet & history", PaddingKt.n(modifier, 0f, 4f, 1), 0L, 0L, FontWeight.f,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 196662, 0, 131036
                    )
                }
            }
            // Kinds 4, 6, 8 and 12 each pass only a fixed title string to sectionTitle.
            4 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    sectionTitle("How it works", composer, 6)
                }
            }
            // Kinds 5, 9 and 10 delegate entirely to content composables that take no inputs from
            // this lambda.
            5 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    howItWorksContent(composer, 0)
                }
            }
            6 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    sectionTitle("Share via", composer, 6)
                }
            }
            // Kinds 7, 11 and 13 differ only in label text, so a change to this share layout has
            // to be repeated in all three.
            7 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = shareIcon()
                    val modifier = Modifier.Companion
                    IconKt.a(icon, null, SizeKt.n(modifier, 18f), 0L, composer, 432, 8)
                    SpacerKt.b(composer, SizeKt.r(modifier, 8f))
                    TextKt.b(
                        "Telegram", null, 0L, 0L, FontWeight.f, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        196614, 0, 131038
                    )
                }
            }
            8 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    sectionTitle("Your friend's code", composer, 6)
                }
            }
            9 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    friendCodeContent(composer, 0)
                }
            }
            10 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    referralContent(composer, 0)
                }
            }
            11 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = shareIcon()
                    val modifier = Modifier.Companion
                    IconKt.a(icon, null, SizeKt.n(modifier, 18f), 0L, composer, 432, 8)
                    SpacerKt.b(composer, SizeKt.r(modifier, 8f))
                    TextKt.b(
                        "Share invite link", null, 0L, 0L, FontWeight.f, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 196614, 0, 131038
                    )
                }
            }
            12 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    sectionTitle("Have a friend's code?", composer, 6)
                }
            }
            13 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = shareIcon()
                    val modifier = Modifier.Companion
                    IconKt.a(icon, null, SizeKt.n(modifier, 18f), 0L, composer, 432, 8)
                    SpacerKt.b(composer, SizeKt.r(modifier, 8f))
                    TextKt.b(
                        "WhatsApp", null, 0L, 0L, FontWeight.f, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        196614, 0, 131038
                    )
                }
            }
            // Kind 14 keeps the row layout but uses the copy icon, a 6f spacer and FontWeight.e.
            14 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = copyIcon()
                    val modifier = Modifier.Companion
                    IconKt.a(icon, null, SizeKt.n(modifier, 18f), 0L, composer, 432, 8)
                    SpacerKt.b(composer, SizeKt.r(modifier, 6f))
                    TextKt.b(
                        "Copy", null, 0L, 0L, FontWeight.e, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        196614, 0, 131038
                    )
                }
            }
            // Kind 15 emits the icon alone and passes the string "Copy code" in the slot that
            // every other icon here leaves null.
            15 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    IconKt.a(
                        copyIcon(), "Copy code", SizeKt.n(Modifier.Companion, 14f),
                        0L, composer, 432, 8
                    )
                }
            }
            else -> {
                // Any kind outside 0 to 15, including 16 and negative values, lands here and
                // renders the scratch hint.
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = tapIcon()
                    val modifier = Modifier.Companion
                    IconKt.a(icon, null, SizeKt.n(modifier, 16f), 0L, composer, 432, 8)
                    SpacerKt.b(composer, SizeKt.r(modifier, 6f))
                    // The hint takes its style from the theme typography and passes no font
                    // weight, unlike the share and copy labels.
                    TextKt.b(
                        "Can't scratch? Tap to reveal", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((composer as ComposerImpl).consume(TypographyKt.LocalTypography) as Typography).n,
                        composer, 6, 0, 65534
                    )
                }
            }
        }
        // Every branch falls through here, so callers always get Unit whether the body ran or was
        // skipped.
        return Unit
    }

    /**
     * Each constant wraps a fixed kind, so handing out the same instance keeps the lambda
     * reference identical across compositions.
     */
    companion object {
        @JvmField val RETRY_BUTTON = RewardsLambdas(0)
        @JvmField val COUPONS_ITEM = RewardsLambdas(1)
        @JvmField val WAYS_TO_EARN_ITEM = RewardsLambdas(2)
        @JvmField val WALLET_BUTTON = RewardsLambdas(3)
        @JvmField val HOW_IT_WORKS_ITEM = RewardsLambdas(4)
        /**
         * SECTION_5_ITEM, SECTION_9_ITEM and SECTION_10_ITEM are named by their kind numbers; they
         * call howItWorksContent, friendCodeContent and referralContent respectively.
         */
        @JvmField val SECTION_5_ITEM = RewardsLambdas(5)
        @JvmField val SHARE_VIA_ITEM = RewardsLambdas(6)
        @JvmField val TELEGRAM_BUTTON = RewardsLambdas(7)
        @JvmField val FRIEND_CODE_ITEM = RewardsLambdas(8)
        @JvmField val SECTION_9_ITEM = RewardsLambdas(9)
        @JvmField val SECTION_10_ITEM = RewardsLambdas(10)
        @JvmField val SHARE_LINK_BUTTON = RewardsLambdas(11)
        @JvmField val HAVE_FRIEND_CODE_ITEM = RewardsLambdas(12)
        @JvmField val WHATSAPP_BUTTON = RewardsLambdas(13)
        @JvmField val COPY_BUTTON = RewardsLambdas(14)
        @JvmField val COPY_CODE_BUTTON = RewardsLambdas(15)
        /**
         * Kind 16 matches no numbered case and is rendered by the else branch.
         */
        @JvmField val SCRATCH_HINT_TEXT = RewardsLambdas(16)
    }
}

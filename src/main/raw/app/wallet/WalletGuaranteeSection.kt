/*
 * Emits the wallet guarantee card directly through the composer. A row node holds the header icon
 * tinted with the palette accent, a spacer and the title text. After that node closes, three rows
 * follow at the caller's level with a j0_2.r call between each pair, then a final spacer. The
 * refund row's subtitle depends on the refund list and total. The expiry row is given null where
 * the other two rows get onAutoRefunds and onSecurePayments.
 */
package app.wallet

import androidx.datastore.preferences.protobuf.j0_2
import badges.BadgeIcons
import base.UnitResult
import font.Weight
import functions.NoArgLambda
import functions.ThreeArgLambda
import keys.KeyHashes
import layout.Arrangements
import layout.RowPolicies
import layout.Spacers
import material.ColorPalette
import material.ColorPaletteLocal
import material.IconViews
import material.Texts
import material.TypeScale
import material.TypeScaleLocal
import node.NodeSetters
import runtime.UiComposer
import runtime.UiComposerImpl
import runtime.Updaters
import ui.Alignments
import ui.Modifiers
import ui.UiModifier
import walletglyphs.BalanceIcons
import walletglyphs.PaymentIcons

/**
 * The wallet guarantee card: a header row with icon and title, followed by the refund, expiry and
 * payment rows.
 */
class WalletGuaranteeSection(
    @JvmField val refunds: List<*>,
    @JvmField val refundTotal: Int,
    @JvmField val onAutoRefunds: NoArgLambda,
    @JvmField val onSecurePayments: NoArgLambda,
) : ThreeArgLambda {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val composerApi = composer as UiComposer
        val clamped = (changed as Number).toInt()
        // Skips the whole card when the masked changed flags equal 16 and the composer allows it.
        if ((clamped and 0x11) == 16 && (composerApi as UiComposerImpl).canSkip()) {
            (composerApi as UiComposerImpl).skipGroup()
        } else {

            val companion = UiModifier.Companion
            val side = 16f
            val bottom = 8f
            // The first three values share side, 16, and the last uses bottom, 8; bottom is passed
            // again to the spacer after the icon.
            val cardModifier = androidx.compose.foundation.layout.a.o(
                companion,
                side,
                side,
                side,
                bottom,
            )
            val rowAlignment = Alignments.rowAlignment
            val boxMeasurePolicy = RowPolicies.measurePolicy(Arrangements.rowArrangement, rowAlignment, composerApi, 0x30)
            val composerImpl = composerApi as UiComposerImpl
            val keyHash = composerImpl.compoundKey
            val locals = composerImpl.currentLocals()
            val modifier = Modifiers.materialize(composerApi, cardModifier)
            val factory = NodeSetters.nodeFactory
            // Creates the header row node on insertion or reuses it; measure policy, locals, key
            // hash and modifier are then applied in that order.
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Updaters.set(composerApi, boxMeasurePolicy, NodeSetters.setMeasurePolicy)

            Updaters.set(composerApi, locals, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            // The key hash is only written on insertion or when the remembered value differs from
            // the compound key.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                KeyHashes.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }

            Updaters.set(composerApi, modifier, NodeSetters.setModifier)

            val headerIcon = BadgeIcons.guaranteeIcon()
            val iconTint = (composerImpl.consume(ColorPaletteLocal.key) as ColorPalette).accentColor
            IconViews.icon(headerIcon, null, androidx.compose.foundation.layout.d_2.n(companion, 20f), iconTint, composerApi, 432, 0)
            Spacers.spacer(composerApi, androidx.compose.foundation.layout.d_2.r(companion, bottom))
            val titleText = (composerImpl.consume(TypeScaleLocal.key) as TypeScale).titleText
            Texts.text(
                "Quillbox Wallet Guarantee",
                null,
                0L,
                0L,
                Weight.titleWeight,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                titleText,
                composerApi,
                196614,
                0,
                65502,
            )
            // Ends the header row here, so the guarantee rows below are its siblings, not its
            // children.
            composerImpl.endGroup(true)

            val refundIcon = PaymentIcons.refundIcon()
            val refundAccent = j0_2.Y(composerApi)
            val refundSurface = j0_2.Z(composerApi)
            // One refund gives "1 refund ·" and two give "2 refunds ·", each followed by
            // j0_2.r0(refundTotal) and "returned to you"; an empty list uses the fixed sentence.
            val title = if (refunds.isEmpty()) "A print that fails is refunded to your wallet on its own" else "${refunds.size} refund${if (refunds.size == 1) "" else "s"} \u00b7 ${j0_2.r0(refundTotal)} returned to you"
            // onAutoRefunds is passed even when refunds is empty.
            j0_2.s(refundIcon, refundAccent, refundSurface, "Automatic refunds", title, onAutoRefunds, composerApi, 3072)
            j0_2.r(composerApi, 0)

            // The expiry row passes null in the callback position.
            j0_2.s(BalanceIcons.noExpiryIcon(), j0_2.a0(composerApi), j0_2.b0(composerApi), "Never expires", "Your balance stays until you use it", null, composerApi, 224256)
            j0_2.r(composerApi, 0)

            j0_2.s(PaymentIcons.securePaymentIcon(), j0_2.d0(composerApi), j0_2.e0(composerApi), "Secure UPI payments", "Money is added through Razorpay, verified before it is credited", onSecurePayments, composerApi, 27648)

            // Closing spacer after the last row, built from the companion modifier and 6.
            Spacers.spacer(composerApi, androidx.compose.foundation.layout.d_2.f(companion, 6f))
        }
        return UnitResult.value
    }
}

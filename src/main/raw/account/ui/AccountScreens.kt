/*
 * Draws fifteen account-screen pieces and a fallback about column as a two-argument function of a
 * Composer and an Int of change flags, and returns Unit from every branch. Each branch casts its
 * arguments, then either runs its body or calls skipToGroupEnd. Text and icon branches make one
 * call each, while cases 10, 11 and the fallback build nested nodes step by step through the
 * composer, matching each impl.c0 with one impl.p(true) at the end. Theme values are read through
 * the composer on every run; apart from caseIndex, the only state kept between calls is the
 * headset vector stored in q3.q_2.j.
 */
package account.ui

import T0.s0
import T0.w0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import app.theme.BrandColors
import app.theme.StatusColors
import app.theme.ThemeLocals
import w0.J1_2
import w0.Q3
import w0.Y3_2
import w0.f4_2
import w0.g4_2
import w0.m0_2
import w0.o0_2

/**
 * invoke takes its composer and flags as Any?, so a caller that passes anything other than a
 * Composer and an Int gets a ClassCastException from the casts in each branch.
 */
class AccountScreens(val caseIndex: Int) : (Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Both alignments are read on every call, even for branches that only draw text;
        // rowAlignment is used by cases 10 and 11, and columnAlignment by those two and the
        // fallback.
        val rowAlignment = M0.c_2.l
        val columnAlignment = M0.c_2.n
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body is skipped only when changed and 3 equals 2 and composer.skipping is
                // true. Example: changed 6 gives 6 and 3 = 2, so a skipping composer jumps to the
                // group end; changed 0 or 1 gives 0 or 1, so the body runs whatever skipping says.
                if (changed and 3 != 2 || !composer.skipping) {
                    // Cases 0, 5, 6, 9, 13 and 14 pass identical arguments to Y3_2.b apart from
                    // the string, so they differ only in their text.
                    Y3_2.b("Delete your account?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                } else {
                    // skipToGroupEnd keeps what this branch emitted last time instead of emitting
                    // it again.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 != 2 || !composer.skipping) {
                    val icon = q6.v_2.I()
                    val colorSchemeLocal = o0_2.a
                    // The composer is cast to A0.t_2 in order to call k, so a Composer of any
                    // other class fails this cast; the tint is read on each run, so it follows the
                    // value provided at that point.
                    val tint = ((composer as A0.t_2).k(colorSchemeLocal) as m0_2).b
                    J1_2.a(icon, "Change photo", androidx.compose.foundation.layout.a.l(M0.r_2.Companion, 6f), tint,
                        composer, 432, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 != 2 || !composer.skipping) {
                    // This is the same call as the other plain text branches, except that it
                    // passes 0 after composer where they pass 6.
                    Y3_2.b(
                        "This permanently deletes your account, your print history, your saved printers " +
                        "and any balance left on it. It cannot be undone.\n\n" +
                        "Documents already downloaded to this phone stay where they are.",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 != 2 || !composer.skipping) {
                    val titleWeight = A1.q_2.f
                    val typographyLocal = g4_2.a
                    // This is the only plain text branch with a weight and a style: titleWeight
                    // goes in the fifth argument and typography field g in the thirteenth, and the
                    // final number differs from the one in the unstyled calls.
                    Y3_2.b("Profile", null, 0L, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0,
                        ((composer as A0.t_2).k(typographyLocal) as f4_2).g, composer, 196614, 0, 65502)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 != 2 || !composer.skipping) {
                    val icon = q3.q_2.e()
                    val colorSchemeLocal = o0_2.a
                    // The tint is field w of the same value from which case 1 takes field b; where
                    // case 1 passes "Change photo", this call passes null.
                    J1_2.a(icon, null, null, ((composer as A0.t_2).k(colorSchemeLocal) as m0_2).w, composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 != 2 || !composer.skipping) {
                    Y3_2.b("Your session, cached account details, print history, and local documents will be securely cleared from this phone.",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 != 2 || !composer.skipping) {
                    Y3_2.b("Log out?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 != 2 || !composer.skipping) {
                    // Cases 7 and 8 make exactly the same call, and each uses the vector returned
                    // by q6.v_2.H().
                    J1_2.a(q6.v_2.H(), "Back", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 != 2 || !composer.skipping) {
                    J1_2.a(q6.v_2.H(), "Back", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 != 2 || !composer.skipping) {
                    Y3_2.b("Rename printer", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 != 2 || !composer.skipping) {
                    val modifierCompanion = M0.r_2.Companion
                    val rowModifier = androidx.compose.foundation.layout.a.l(modifierCompanion, 16f)
                    // spacing is used twice: as the gap given to d0.j_2.h for the row and as the
                    // argument to l0.e_2.b for the avatar shape, so changing it changes both.
                    val spacing = 14f
                    val rowPolicy = d0.o0_2.a(d0.j_2.h(spacing), rowAlignment, composer, 54)
                    val impl = composer as A0.t_2
                    val rowKeyHash = impl.P
                    val rowLocals = impl.m()
                    // rowKeyHash, rowLocals and rowMaterialized are all taken before impl.c0 and
                    // are handed to A0.b_2.z or T0.s_2.x only after it, in the order policy,
                    // locals, key hash, modifier; the column below repeats the same order.
                    val rowMaterialized = M0.a.c(composer, rowModifier)
                    val nodeFactory = l1.j_2.b
                    // Emit the row layout node
                    impl.c0()
                    // impl.O chooses between impl.l(nodeFactory) and impl.m0(); when it is true,
                    // the key-hash step below also runs regardless of impl.M().
                    if (impl.O) {
                        impl.l(nodeFactory)
                    } else {
                        impl.m0()
                    }
                    val setMeasurePolicy = l1.j_2.f
                    A0.b_2.z(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = l1.j_2.e
                    A0.b_2.z(composer, rowLocals, setLocals)
                    val setKeyHash = l1.j_2.g
                    // Example: with impl.O false and impl.M() already equal to rowKeyHash,
                    // T0.s_2.x is not called; any other combination calls it.
                    if (impl.O || impl.M() != rowKeyHash) {
                        T0.s_2.x(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = l1.j_2.d
                    A0.b_2.z(composer, rowMaterialized, setModifier)
                    val shape = l0.e_2.b(spacing)
                    // impl.Y and impl.p(false) surround the single read of LocalBrandColors, and
                    // the number passed to impl.Y differs from the one that case 11 uses around
                    // its status colours.
                    impl.Y(-1457811240)
                    val brandColors = impl.k(ThemeLocals.LocalBrandColors) as BrandColors
                    impl.p(false)
                    // The avatar colour is taken from brandColors.accent, read during this run.
                    val avatarColor = brandColors.accent
                    Q3.a(androidx.compose.foundation.layout.d_2.n(modifierCompanion, 44f), shape, avatarColor, 0L, 0.0f,
                        0.0f, null, AccountSingletons.supportAvatar, composer, 12582918, 120)
                    // The weight is checked before LayoutWeightElement is built: the literal 1.0f
                    // passes, and a weight of 0 or below would reach e0.a.a with the message
                    // shown.
                    if (!(1.0f > 0.0)) {
                        e0.a.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill set to true lets the column take the row width left after
                    // the avatar and the gap; if the row has 300 of width for its children, the
                    // column gets 300 − 44 − 14 = 242.
                    val element = LayoutWeightElement(1.0f, true)
                    val columnPolicy = d0.u_2.a(d0.j_2.c, columnAlignment, composer, 0)
                    val columnKeyHash = impl.P
                    val columnLocals = impl.m()
                    val columnMaterialized = M0.a.c(composer, element)
                    // Emit the column layout node
                    impl.c0()
                    if (impl.O) {
                        impl.l(nodeFactory)
                    } else {
                        impl.m0()
                    }
                    // The column node reuses nodeFactory and the four setter values taken for the
                    // row, applied in the same order.
                    A0.b_2.z(composer, columnPolicy, setMeasurePolicy)
                    A0.b_2.z(composer, columnLocals, setLocals)
                    if (impl.O || impl.M() != columnKeyHash) {
                        T0.s_2.x(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    A0.b_2.z(composer, columnMaterialized, setModifier)
                    val typographyLocal = g4_2.a
                    // titleStyle and bodyStyle are fields h and l of one typography value; only
                    // the body also passes a colour, which is field s of the colour value.
                    val titleStyle = (impl.k(typographyLocal) as f4_2).h
                    Y3_2.b("We're here to help", null, 0L, 0L, A1.q_2.f, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                        composer, 196614, 0, 65502)
                    val bodyStyle = (impl.k(typographyLocal) as f4_2).l
                    Y3_2.b("Inkwell assistant answers instantly. A person replies within 24 hours on working days.",
                        null, (impl.k(o0_2.a) as m0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer,
                        0, 0, 65530)
                    // These two impl.p(true) calls match the two impl.c0 calls of this branch one
                    // for one.
                    impl.p(true)
                    impl.p(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 != 2 || !composer.skipping) {
                    val modifierCompanion = M0.r_2.Companion
                    val rowModifier = androidx.compose.foundation.layout.a.l(modifierCompanion, 16f)
                    // Same row steps as case 10 but with a gap of 12f; unlike case 10, no shape is
                    // built from the spacing.
                    val rowPolicy = d0.o0_2.a(d0.j_2.h(12f), rowAlignment, composer, 54)
                    val impl = composer as A0.t_2
                    val rowKeyHash = impl.P
                    val rowLocals = impl.m()
                    val rowMaterialized = M0.a.c(composer, rowModifier)
                    val nodeFactory = l1.j_2.b
                    // Emit the row layout node
                    impl.c0()
                    if (impl.O) {
                        impl.l(nodeFactory)
                    } else {
                        impl.m0()
                    }
                    val setMeasurePolicy = l1.j_2.f
                    A0.b_2.z(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = l1.j_2.e
                    A0.b_2.z(composer, rowLocals, setLocals)
                    val setKeyHash = l1.j_2.g
                    if (impl.O || impl.M() != rowKeyHash) {
                        T0.s_2.x(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = l1.j_2.d
                    A0.b_2.z(composer, rowMaterialized, setModifier)
                    val icon = q3.t_2.c0()
                    // Same bracket as in case 10 around one read, here of LocalStatusColors, with
                    // its own number passed to impl.Y.
                    impl.Y(-702159696)
                    val statusColors = impl.k(ThemeLocals.LocalStatusColors) as StatusColors
                    impl.p(false)
                    val trustColors = statusColors.success
                    // The icon tint is the content field of the success entry, and the icon gets
                    // 24f through d_2.n.
                    J1_2.a(icon, null, androidx.compose.foundation.layout.d_2.n(modifierCompanion, 24f),
                        trustColors.content, composer, 432, 0)
                    val columnPolicy = d0.u_2.a(d0.j_2.c, columnAlignment, composer, 0)
                    val columnKeyHash = impl.P
                    val columnLocals = impl.m()
                    // columnMaterialized is built from the bare modifierCompanion, so unlike the
                    // column in case 10 this one carries no weight and no other modifier.
                    val columnMaterialized = M0.a.c(composer, modifierCompanion)
                    // Emit the column layout node
                    impl.c0()
                    if (impl.O) {
                        impl.l(nodeFactory)
                    } else {
                        impl.m0()
                    }
                    A0.b_2.z(composer, columnPolicy, setMeasurePolicy)
                    A0.b_2.z(composer, columnLocals, setLocals)
                    if (impl.O || impl.M() != columnKeyHash) {
                        T0.s_2.x(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    A0.b_2.z(composer, columnMaterialized, setModifier)
                    val typographyLocal = g4_2.a
                    // The heading style is field i of the typography value where case 10 uses h;
                    // the body below again uses l with colour s.
                    val titleStyle = (impl.k(typographyLocal) as f4_2).i
                    Y3_2.b("Your privacy & trust matter", null, 0L, 0L, A1.q_2.f, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 196614, 0, 65502)
                    val bodyStyle = (impl.k(typographyLocal) as f4_2).l
                    Y3_2.b("Your information is safe with us. We never share your data with anyone.", null,
                        (impl.k(o0_2.a) as m0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0,
                        65530)
                    impl.p(true)
                    impl.p(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 != 2 || !composer.skipping) {
                    // The vector is built only while q3.q_2.j is null and is stored there at the
                    // end, so every later run reuses that one instance instead of rebuilding it.
                    var headsetIcon = q3.q_2.j
                    // Build the vector once and cache it
                    if (headsetIcon == null) {
                        // The builder takes the name Filled.HeadsetMic and four 24.0f values, and
                        // fill wraps the colour read from T0.y_2.b.
                        val builder = Z0.e_2("Filled.HeadsetMic", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillColor = T0.y_2.b
                        val fill = s0(fillColor)
                        // The path commands below are fixed literals run in this order before
                        // close(), so the outline only changes if they are edited or reordered.
                        val path = com.google.android.recaptcha.internal.a.B(w0_2.Companion, 12.0f, 1.0f)
                        path.f(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
                        path.z(7.0f)
                        path.f(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                        path.p(3.0f)
                        path.z(-8.0f)
                        path.n(5.0f)
                        path.z(-2.0f)
                        path.f(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f)
                        path.x(7.0f, 3.13f, 7.0f, 7.0f)
                        path.z(2.0f)
                        path.p(-4.0f)
                        path.z(8.0f)
                        path.p(4.0f)
                        path.z(1.0f)
                        path.p(-7.0f)
                        path.z(2.0f)
                        path.p(6.0f)
                        path.f(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                        path.y(10.0f)
                        path.f(0.0f, -4.97f, -4.03f, -9.0f, -9.0f, -9.0f)
                        path.close()
                        // The finished command list and the fill are added to builder before
                        // builder.b() produces the value that is cached.
                        Z0.e_2.a(builder, path.b as ArrayList<*>, 0, fill)
                        headsetIcon = builder.b()
                        q3.q_2.j = headsetIcon
                    }
                    val tint = T0.y_2.c
                    // The tint is T0.y_2.c rather than a theme value, so it is the same in every
                    // theme; 10f goes through layout.a.l, like the 6f in case 1 and the 16f of the
                    // rows.
                    J1_2.a(headsetIcon, null, androidx.compose.foundation.layout.a.l(M0.r_2.Companion, 10f), tint,
                        composer, 3504, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 != 2 || !composer.skipping) {
                    Y3_2.b("Every file you have uploaded to this phone is removed. This cannot be undone.", null, 0L,
                        0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 != 2 || !composer.skipping) {
                    Y3_2.b("Delete all documents?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 != 2 || !composer.skipping) {
                    // The 1.0f call on d_2.d is applied first, and the 20f call on layout.a.l
                    // wraps its result.
                    val columnModifier = androidx.compose.foundation.layout.a.l(
                        androidx.compose.foundation.layout.d_2.d(M0.r_2.Companion, 1.0f), 20f)
                    val arrangement = d0.j_2.h(6f)
                    // The gap of 6f from d0.j_2.h separates the three texts; this branch passes 6
                    // where the row branches pass 0 for their columns.
                    val columnPolicy = d0.u_2.a(arrangement, columnAlignment, composer, 6)
                    val impl = composer as A0.t_2
                    val columnKeyHash = impl.P
                    val columnLocals = impl.m()
                    val columnMaterialized = M0.a.c(composer, columnModifier)
                    val nodeFactory = l1.j_2.b
                    // Emit the column layout node
                    impl.c0()
                    if (impl.O) {
                        impl.l(nodeFactory)
                    } else {
                        impl.m0()
                    }
                    A0.b_2.z(composer, columnPolicy, l1.j_2.f)
                    A0.b_2.z(composer, columnLocals, l1.j_2.e)
                    val setKeyHash = l1.j_2.g
                    if (impl.O || impl.M() != columnKeyHash) {
                        T0.s_2.x(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    A0.b_2.z(composer, columnMaterialized, l1.j_2.d)
                    val typographyLocal = g4_2.a
                    // Title, tagline and version read fields f, k and n of one typography value
                    // and all take colour field d; the tagline and version pass it through
                    // T0.y_2.c with 0.8f and 0.7f.
                    val titleStyle = (impl.k(typographyLocal) as f4_2).f
                    val titleWeight = A1.q_2.R
                    val colorSchemeLocal = o0_2.a
                    Y3_2.b("Inkwell", null, (impl.k(colorSchemeLocal) as m0_2).d, 0L, titleWeight, 0L, null, 0L, 0,
                        false, 0, 0, titleStyle, composer, 196614, 0, 65498)
                    val taglineStyle = (impl.k(typographyLocal) as f4_2).k
                    Y3_2.b("Self-service printing, from your phone.", null,
                        T0.y_2.c(0.8f, (impl.k(colorSchemeLocal) as m0_2).d), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        taglineStyle, composer, 6, 0, 65530)
                    val versionStyle = (impl.k(typographyLocal) as f4_2).n
                    val versionWeight = A1.q_2.e
                    // The version line is a fixed literal here, so it changes only when this
                    // string is edited.
                    Y3_2.b("Version 1.3.8 (build 23)", null, T0.y_2.c(0.7f, (impl.k(colorSchemeLocal) as m0_2).d), 0L,
                        versionWeight, 0L, null, 0L, 0, false, 0, 0, versionStyle, composer, 196608, 0, 65498)
                    // This single impl.p(true) matches the single impl.c0 of this branch.
                    impl.p(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch, skipped or not, reaches this return, so the function always yields Unit.
        return Unit
    }

    /**
     * Fifteen shared instances for indices 0 to 14; none reaches the fallback branch, which needs
     * an instance built with another index.
     */
    companion object {
        @JvmField val DeleteAccountTitle = AccountScreens(0)
        @JvmField val ChangePhotoIcon = AccountScreens(1)
        @JvmField val DeleteAccountMessage = AccountScreens(2)
        @JvmField val ProfileTitle = AccountScreens(3)
        @JvmField val TrailingIcon = AccountScreens(4)
        @JvmField val LogOutMessage = AccountScreens(5)
        @JvmField val LogOutTitle = AccountScreens(6)
        @JvmField val BackIcon = AccountScreens(7)
        @JvmField val SecondaryBackIcon = AccountScreens(8)
        @JvmField val RenamePrinterTitle = AccountScreens(9)
        @JvmField val SupportHeader = AccountScreens(10)
        @JvmField val PrivacyBanner = AccountScreens(11)
        @JvmField val HeadsetIcon = AccountScreens(12)
        @JvmField val DeleteDocumentsMessage = AccountScreens(13)
        @JvmField val DeleteDocumentsTitle = AccountScreens(14)
    }
}

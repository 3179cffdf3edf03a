/*
 * Draws one of nine small UI blocks, chosen by caseIndex, by calling straight into a compose-style
 * runtime. The blocks are a dismiss button, update details, a selectable label, a top-up summary
 * with a pay button, a category title with a count, print-job progress steps, a profile header, a
 * check-for-updates row and a yes/no feedback prompt. The constructors only fill the four fields,
 * and invoke casts data and state to whatever the chosen case needs, so a wrong pairing of
 * caseIndex and arguments fails with a ClassCastException while drawing. Each layout node is
 * emitted the same way: startNode, then createNode while inserting or useNode otherwise, then
 * policy, locals, key hash and modifier, and finally closeGroup(true). Each conditional section
 * sits between openGroup and closeGroup(false), so the sequence of groups stays the same whether
 * or not the section draws anything.
 */
package app.flow2

import account.AccountStatus
import app.models.UserProfile
import androidx.compose.foundation.layout.LayoutWeightElement
import categories.Category
import checks.Checks
import com.zaltevik.feature.update.model.VersionInfo
import download.Downloaded
import download.Downloading
import download.Failed
import download.Idle
import enums.EntryList
import errors.UnexpectedBranchException
import feedback.FeedbackSlots
import fonts.Weight
import format.Concat
import functions.BiCallback
import functions.Callback
import graphics.ColorFactory
import graphics.ColorValue
import graphics.KeyHashHelper
import graphics.LineJoin
import graphics.SolidFill
import helpers.Helpers
import items.LabelItem
import iteration.ArrayWalker
import joins.Join
import lambdas.ContentBlocks
import lang.UnitResult
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.Insets
import layout.LayoutHelpers
import layout.RowPolicies
import layout.Spacing
import lists.ListUtils
import material.ButtonStyles
import material.Buttons
import material.IconView
import material.Palette
import material.PaletteLocal
import material.Surfaces
import material.TextView
import material.TypeScale
import material.TypeScaleLocal
import node.UiNodeOps
import paths.AlertIcons
import paths.PathSteps
import paths.RefreshIcons
import payment.PayButtonContent
import printing.CheckUpdateClick
import printing.DateIcons
import printing.IconCache
import printing.JobStage
import printing.StepWidgets
import printing.UpdateIcons
import profile.ProfileSlots
import reflection.FunctionHandle
import runtime.ComposeMarkers
import runtime.ComposeScope
import runtime.ComposeScopeImpl
import runtime.MutableValue
import runtime.NodeUpdater
import runtime.ValueHolder
import scrolling.Scrolls
import shapes.Outlines
import strings.StringChecks
import system.DarkMode
import textstyle.TextAlignment
import theme.AccentColors
import theme.ThemeLocals
import topup.TopUpAmount
import ui.Aligns
import ui.ModifierChain
import ui.ModifierMaterializer
import app.update3.UpdateUiState
import app.update3.UpdateViewModel
import updatedialog.NotesContent
import updateui.UpdateRows
import vectors.IconBuilder
import vectors.IconImage
import vectors.VectorDefaults
import widgets.IconSet
import widgets.ProfileWidgets

/**
 * One BiCallback class serves as the body for every case. The case is fixed at construction and no
 * field is ever reassigned, so a given instance always draws the same block, and only the values
 * it holds decide what appears.
 */
class ComposableScreen : BiCallback {
    /**
     * Selects the branch in invoke: 0 is dismiss, 1 update details, 2 label, 3 top-up, 4 category,
     * 5 job steps, 6 profile header and 7 update check. Any other value, negatives included, falls
     * through to the feedback prompt.
     */
    val caseIndex: Int
    /**
     * Holds the case-specific main input: UpdateViewModel for 0, VersionInfo for 1, LabelItem for
     * 2, the pay Callback for 3, Category for 4, the EntryList of stages for 5, UserProfile for 6,
     * an optional description String for 7 and the yes Callback for the feedback prompt. state
     * carries the second input and isActive the per-case flag.
     */
    val data: Any?
    val state: Any?
    val isActive: Boolean

    /**
     * Fixes caseIndex at 5, so data is the list of stages and state is the current JobStage. In
     * that case isActive marks the current stage as failed.
     */
    constructor(data: EntryList, state: JobStage, isActive: Boolean) {
        caseIndex = 5
        this.data = data
        this.state = state
        this.isActive = isActive
    }

    /**
     * Fills the same fields as the next constructor, with a different parameter order. Neither
     * constructor checks that caseIndex is in 0..7 or that data and state have the types that case
     * casts them to.
     */
    constructor(data: Any?, isActive: Boolean, state: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.data = data
        this.isActive = isActive
        this.state = state
    }

    /**
     * Differs from the previous constructor only in taking isActive first; the resulting object is
     * the same.
     */
    constructor(isActive: Boolean, data: Any?, state: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.isActive = isActive
        this.data = data
        this.state = state
    }

    // Profile header: avatar, name, contact details and account status
    private fun renderJobCard(composerArg: Any, changedArg: Any): Any {
        // Draws the case 6 profile header as an outer row holding three things: the avatar box, a
        // weighted text column and a trailing icon. data must be a UserProfile and state must be
        // the Callback for the avatar's round button.
        val composer = composerArg as ComposeScope
        val scope = composer as ComposeScopeImpl
        // Skips the whole header, emitting nothing, only when the low two bits of the changed
        // flags equal 2 and the runtime also reports that it may skip. With flags such as 0 or 3
        // the header is drawn even if skipping were possible.
        if ((changedArg as Number).toInt() and 3 == 2 && scope.skipping()) {
            scope.skipRest()
        } else {
            val base = ModifierChain.Companion
            val spacing = 16f
            val padded = androidx.compose.foundation.layout.a.l(base, spacing)
            val centerVertically = Aligns.centerVertically
            // The outer row spaces its children by the same 16 that is used for its own modifier,
            // and it centres them vertically.
            val rowPolicy = RowPolicies.rowPolicy(Spacing.spacedBy(spacing), centerVertically, composer, 54)
            val rowHash = scope.keyHash
            val rowLocals = scope.currentLocals()
            val rowModifier = ModifierMaterializer.materialize(composer, padded)
            val create = UiNodeOps.create
            // Starts the outer row node. A new node is created only while the composer is
            // inserting; otherwise the existing node is reused and its properties are refreshed by
            // the set calls that follow.
            scope.startNode()
            if (scope.inserting) scope.createNode(create) else scope.useNode()
            val setPolicy = UiNodeOps.setPolicy
            NodeUpdater.set(composer, rowPolicy, setPolicy)
            val setLocals = UiNodeOps.setLocals
            NodeUpdater.set(composer, rowLocals, setLocals)
            val setKeyHash = UiNodeOps.setKeyHash
            // Pushes the key hash only on insert or when the remembered value differs from the
            // current hash, so a node whose hash is unchanged skips this update.
            if (scope.inserting || scope.remembered() != rowHash) KeyHashHelper.update(rowHash, scope, rowHash, setKeyHash)
            val setModifier = UiNodeOps.setModifier
            NodeUpdater.set(composer, rowModifier, setModifier)
            // The avatar and the round button below are both children of this box, which is
            // aligned top-start, so both are placed at that corner.
            val boxPolicy = BoxPolicies.boxPolicy(Aligns.topStart, false)
            val boxHash = scope.keyHash
            val boxLocals = scope.currentLocals()
            val boxModifier = ModifierMaterializer.materialize(composer, base)
            scope.startNode()
            if (scope.inserting) scope.createNode(create) else scope.useNode()
            NodeUpdater.set(composer, boxPolicy, setPolicy)
            NodeUpdater.set(composer, boxLocals, setLocals)
            if (scope.inserting || scope.remembered() != boxHash) KeyHashHelper.update(boxHash, scope, boxHash, setKeyHash)
            NodeUpdater.set(composer, boxModifier, setModifier)
            val profile = data as UserProfile
            ProfileWidgets.avatar(profile, isActive, composer, 0)
            val circle = Outlines.circle
            val paletteLocal = PaletteLocal.current
            val reader = composer as ComposeScopeImpl
            val primary = (reader.read(paletteLocal) as Palette).primary
            val buttonSize = androidx.compose.foundation.layout.d_2.n(base, 30f)
            val buttonContent = ProfileSlots.buttonContent
            // state is cast to Callback here. The button is circular, 30 across and drawn in the
            // palette's primary colour, with ProfileSlots.buttonContent as its content.
            Surfaces.iconButton(state as Callback, buttonSize, false, circle, primary, 0L, 0.0f, null, null, buttonContent, composer, 48, 996)
            // Closes the avatar box node, so the column that follows becomes the outer row's next
            // child.
            scope.closeGroup(true)
            if (!(1.0f > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero")
            }
            // A weight of 1 with fill set to true lets the text column take whatever width is left
            // after the avatar and the trailing icon.
            val element = LayoutWeightElement(1.0f, true)
            // Lines in the text column are spaced 4 apart and aligned to the start.
            val columnPolicy = ColumnPolicies.columnPolicy(Spacing.spacedBy(4f), Aligns.start, composer, 6)
            val columnHash = scope.keyHash
            val columnLocals = scope.currentLocals()
            val columnModifier = ModifierMaterializer.materialize(composer, element)
            scope.startNode()
            if (scope.inserting) scope.createNode(create) else scope.useNode()
            NodeUpdater.set(composer, columnPolicy, setPolicy)
            NodeUpdater.set(composer, columnLocals, setLocals)
            if (scope.inserting || scope.remembered() != columnHash) KeyHashHelper.update(columnHash, scope, columnHash, setKeyHash)
            NodeUpdater.set(composer, columnModifier, setModifier)
            // Builds the name row, which holds the bold title and, for ACTIVE accounts only, the
            // verified badge beside it.
            val nameRowPolicy = RowPolicies.rowPolicy(Spacing.rowStart, centerVertically, composer, 48)
            val nameRowHash = scope.keyHash
            val nameRowLocals = scope.currentLocals()
            val nameRowModifier = ModifierMaterializer.materialize(composer, base)
            scope.startNode()
            if (scope.inserting) scope.createNode(create) else scope.useNode()
            NodeUpdater.set(composer, nameRowPolicy, setPolicy)
            NodeUpdater.set(composer, nameRowLocals, setLocals)
            if (scope.inserting || scope.remembered() != nameRowHash) KeyHashHelper.update(nameRowHash, scope, nameRowHash, setKeyHash)
            NodeUpdater.set(composer, nameRowModifier, setModifier)
            val typeLocal = TypeScaleLocal.current
            val titleStyle = (reader.read(typeLocal) as TypeScale).titleStyle
            val bold = Weight.bold
            TextView.show(profile.name, null, 0L, 0L, bold, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 196608, 3120, 55262)
            // Opens the group around the optional verified badge. The group is closed even when
            // the status is not ACTIVE, which keeps the group sequence identical across passes.
            scope.openGroup(-195365437)
            val activeStatus = AccountStatus.ACTIVE
            val status = profile.status
            if (status == activeStatus) {
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d_2.n(base, 6f))
                // The verified vector is built on first use and stored in IconCache.verifiedIcon.
                // Later calls, from this instance or any other, reuse the cached image instead of
                // rebuilding the path.
                var verified = IconCache.verifiedIcon
                if (verified == null) {
                    // Two subpaths, each started with moveTo, go into a single filled black path
                    // on a 24 by 24 viewport.
                    val builder = IconBuilder("Filled.Verified", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = VectorDefaults.defaultFillType
                    val black = ColorValue.black
                    val fill = SolidFill(black)
                    val path = PathSteps()
                    path.moveTo(23.0f, 12.0f)
                    path.lineBy(-2.44f, -2.79f)
                    path.lineBy(0.34f, -3.69f)
                    path.lineBy(-3.61f, -0.82f)
                    path.lineTo(15.4f, 1.5f)
                    path.lineTo(12.0f, 2.96f)
                    path.lineTo(8.6f, 1.5f)
                    path.lineTo(6.71f, 4.69f)
                    path.lineTo(3.1f, 5.5f)
                    path.lineTo(3.44f, 9.2f)
                    path.lineTo(1.0f, 12.0f)
                    path.lineBy(2.44f, 2.79f)
                    path.lineBy(-0.34f, 3.7f)
                    path.lineBy(3.61f, 0.82f)
                    path.lineTo(8.6f, 22.5f)
                    path.lineBy(3.4f, -1.47f)
                    path.lineBy(3.4f, 1.46f)
                    path.lineBy(1.89f, -3.19f)
                    path.lineBy(3.61f, -0.82f)
                    com.google.android.recaptcha.internal.a.J(path, -0.34f, -3.69f, 23.0f, 12.0f)
                    path.moveTo(10.09f, 16.72f)
                    path.lineBy(-3.8f, -3.81f)
                    path.lineBy(1.48f, -1.48f)
                    path.lineBy(2.32f, 2.33f)
                    path.lineBy(5.85f, -5.87f)
                    com.google.android.recaptcha.internal.a.J(path, 1.48f, 1.48f, 10.09f, 16.72f)
                    IconBuilder.addPath(builder, path.nodes as ArrayList<*>, 0, fill)
                    verified = builder.build()
                    IconCache.verifiedIcon = verified
                }
                val verifiedTint = ProfileWidgets.verifiedTint(composer)
                // Draws the badge at size 18 with the description "Verified account" and the tint
                // returned by ProfileWidgets.verifiedTint.
                IconView.draw(verified, "Verified account", androidx.compose.foundation.layout.d_2.n(base, 18f), verifiedTint, composer, 432, 0)
            }
            scope.closeGroup(false)
            scope.closeGroup(true)
            val bodyStyle = (reader.read(typeLocal) as TypeScale).bodyStyle
            val mutedColor = (reader.read(paletteLocal) as Palette).muted
            // The subtitle uses the body style in the palette's muted colour, read from the same
            // locals as the title.
            TextView.show(profile.subtitle, null, mutedColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, bodyStyle, composer, 0, 3120, 55290)
            var phone: String? = profile.phone
            // A missing or blank phone becomes null, so a number made only of whitespace draws no
            // row.
            if (phone == null || StringChecks.isBlank(phone)) {
                phone = null
            }
            scope.openGroup(1908591212)
            if (phone != null) {
                var phoneIcon = StepWidgets.phoneIcon
                // Builds the phone icon lazily and caches it in StepWidgets.phoneIcon after its
                // first use.
                if (phoneIcon == null) {
                    val builder = IconBuilder("Filled.Phone", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = VectorDefaults.defaultFillType
                    val black = ColorValue.black
                    val fill = SolidFill(black)
                    val path = com.google.android.recaptcha.internal.a.B(LineJoin.Companion, 6.62f, 10.79f)
                    path.curveBy(1.44f, 2.83f, 3.76f, 5.14f, 6.59f, 6.59f)
                    path.lineBy(2.2f, -2.2f)
                    path.curveBy(0.27f, -0.27f, 0.67f, -0.36f, 1.02f, -0.24f)
                    path.curveBy(1.12f, 0.37f, 2.33f, 0.57f, 3.57f, 0.57f)
                    path.curveBy(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                    path.verticalTo(20.0f)
                    path.curveBy(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                    path.curveBy(-9.39f, 0.0f, -17.0f, -7.61f, -17.0f, -17.0f)
                    path.curveBy(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                    path.horizontalBy(3.5f)
                    path.curveBy(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                    path.curveBy(0.0f, 1.25f, 0.2f, 2.45f, 0.57f, 3.57f)
                    path.curveBy(0.11f, 0.35f, 0.03f, 0.74f, -0.25f, 1.02f)
                    path.lineBy(-2.2f, 2.2f)
                    path.close()
                    IconBuilder.addPath(builder, path.nodes as ArrayList<*>, 0, fill)
                    phoneIcon = builder.build()
                    StepWidgets.phoneIcon = phoneIcon
                }
                // Draws one info line showing the phone icon and the non-blank number.
                ProfileWidgets.infoLine(phoneIcon, phone, composer, 0)
            }
            scope.closeGroup(false)
            // Only a positive memberSince is shown. A value of 0 or below leaves number null and
            // skips the line; a positive value becomes "Member since " followed by
            // ProfileWidgets.formatDate of that value.
            val memberSince = profile.memberSince
            var number: Number? = null
            if (memberSince > 0L) {
                number = memberSince
            }
            scope.openGroup(1908596018)
            if (number != null) {
                val longValue = number.toLong()
                ProfileWidgets.infoLine(DateIcons.calendar(), "Member since ".plus(ProfileWidgets.formatDate(longValue)), composer, 0)
            }
            scope.closeGroup(false)
            scope.openGroup(1908607417)
            val confirmed = profile.confirmed
            // The status badge appears unless the account is both ACTIVE and confirmed. For
            // example, an ACTIVE but unconfirmed account still gets the badge, with a small spacer
            // placed before it.
            if (status != activeStatus || !confirmed) {
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d_2.n(base, 2f))
                ProfileWidgets.statusBadge(status, confirmed, composer, 0)
            }
            scope.closeGroup(false)
            // Closes the text column; the closeGroup(true) after the trailing icon then ends the
            // outer row.
            scope.closeGroup(true)
            // The trailing icon comes from IconSet.trailingIcon, tinted in the muted colour and
            // given no content description.
            IconView.draw(IconSet.trailingIcon(), null, null, (reader.read(paletteLocal) as Palette).muted, composer, 48, 4)
            scope.closeGroup(true)
        }
        // Returns UnitResult.value on both the skipped path and the drawn path.
        return UnitResult.value
    }

    /**
     * Reads the four fields into locals once, then dispatches on caseIndex. Every branch starts
     * with the same skip test on changedArg, and UnitResult.value is the only value returned; the
     * two branches that can throw raise UnexpectedBranchException instead.
     */
    override fun invoke(composerArg: Any, changedArg: Any): Any {
        val centerVertically = Aligns.centerVertically
        val centerHorizontally = Aligns.centerHorizontally
        val empty = ComposeMarkers.empty
        val top = Aligns.top
        val start = Aligns.start
        val unit = UnitResult.value
        val stateArg = state
        val dataArg = data
        val active = isActive
        when (caseIndex) {
            // Dismiss action, shown only while the update is optional
            0 -> {
                val composer = composerArg as ComposeScope
                // ComposeScopeImpl is consulted only when the flags allow skipping, so other flags
                // always lead to drawing.
                if ((changedArg as Number).toInt() and 3 == 2) {
                    val scope = composer as ComposeScopeImpl
                    if (scope.skipping()) {
                        scope.skipRest()
                        return unit
                    }
                }
                // A true isActive hides the button completely, and this block then emits no groups
                // or nodes at all.
                if (!active) {
                    val scope = composer as ComposeScopeImpl
                    scope.openGroup(5004770)
                    val viewModel = dataArg as UpdateViewModel
                    // Remembers the dismiss handle. It is rebuilt and stored only when the view
                    // model instance changed or nothing is cached yet, so recompositions with the
                    // same view model reuse the same handle.
                    val changed = scope.changed(viewModel)
                    var cached = scope.remembered()
                    reuse@ run {
                        if (!changed) {
                            if (cached != empty) return@reuse
                        }
                        // Creates a bound reference to dismiss on this view model; the reference
                        // is then passed to the button as its Callback.
                        val reference = MethodRef(0, viewModel, UpdateViewModel::class.java, "dismiss", "dismiss()V", 0, 3)
                        scope.store(reference)
                        cached = reference
                    }
                    val onDismiss = cached as FunctionHandle
                    scope.closeGroup(false)
                    // The button is enabled unless the download state is Downloading, which blocks
                    // dismissal in the middle of a download. state must be a MutableValue holding
                    // an UpdateUiState.
                    Buttons.textButton(onDismiss as Callback, null, !(((stateArg as MutableValue).getValue() as UpdateUiState).download is Downloading), null, null,
                        null, UpdateSlots.dismissContent, scope, 805306368, 506)
                }
                return unit
            }
            // Update details: version info, release notes and download state
            1 -> {
                val composer = composerArg as ComposeScope
                if ((changedArg as Number).toInt() and 3 == 2) {
                    val scope = composer as ComposeScopeImpl
                    if (scope.skipping()) {
                        scope.skipRest()
                        return unit
                    }
                }
                val base = ModifierChain.Companion
                // The details column fills the width, scrolls vertically with a remembered scroll
                // state and spaces its items 10 apart.
                val scrollable = Scrolls.vertical(androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.d(base,
                    1.0f), 0.0f, 320f, 1), Scrolls.rememberState(composer), true)
                val spacing = Spacing.spacedBy(10f)
                val columnPolicy = ColumnPolicies.columnPolicy(spacing, start, composer, 6)
                val scope = composer as ComposeScopeImpl
                val columnHash = scope.keyHash
                val columnLocals = scope.currentLocals()
                val columnModifier = ModifierMaterializer.materialize(composer, scrollable)
                val create = UiNodeOps.create
                scope.startNode()
                if (scope.inserting) scope.createNode(create) else scope.useNode()
                NodeUpdater.set(composer, columnPolicy, UiNodeOps.setPolicy)
                NodeUpdater.set(composer, columnLocals, UiNodeOps.setLocals)
                val setKeyHash = UiNodeOps.setKeyHash
                if (scope.inserting || scope.remembered() != columnHash) KeyHashHelper.update(columnHash, scope, columnHash, setKeyHash)
                NodeUpdater.set(composer, columnModifier, UiNodeOps.setModifier)
                scope.openGroup(-1566786057)
                val uiState: ValueHolder = stateArg as MutableValue
                // When isActive is true, a sentence is added that places the state's
                // currentVersion between "Inkwell " and the text about no longer being usable.
                if (active) {
                    val message = Join.of("Inkwell ", (uiState.getValue() as UpdateUiState).currentVersion,
                        " can no longer be used. Please update to carry on printing.")
                    val typeLocal = TypeScaleLocal.current
                    TextView.show(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (scope.read(typeLocal) as TypeScale).bodyStyle, composer, 0,
                        0, 65534)
                }
                scope.closeGroup(false)
                val info = dataArg as VersionInfo
                // Builds the version line as versionName, a space, then versionCode in
                // parentheses. For example, name N and code 42 give "N (42)".
                UpdateRows.detail("Version", Helpers.appendClose(StringBuilder().append(info.versionName).append(" ("), info.versionCode, ")"), composer, 6)
                scope.openGroup(-1566773127)
                val size = info.size
                // The Size row, and the Released row below it, are each left out when their string
                // is blank.
                if (!StringChecks.isBlank(size)) {
                    UpdateRows.detail("Size", size, composer, 6)
                }
                scope.closeGroup(false)
                scope.openGroup(-1566770651)
                val releaseDate = info.releaseDate
                if (!StringChecks.isBlank(releaseDate)) {
                    UpdateRows.detail("Released", releaseDate, composer, 6)
                }
                scope.closeGroup(false)
                scope.openGroup(-1566765873)
                // The release-notes card appears only when notes is non-empty. It fills the width,
                // has corners rounded by 12 and uses the outline colour at half alpha, and its
                // content is NotesContent(info, 1) remembered through ContentBlocks.
                if (info.notes.isNotEmpty()) {
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d_2.f(base, 4f))
                    val shape = Outlines.rounded(12f)
                    val paletteLocal = PaletteLocal.current
                    val cardColor = ColorValue.withAlpha(0.5f, (scope.read(paletteLocal) as Palette).outline)
                    Surfaces.card(androidx.compose.foundation.layout.d_2.d(base, 1.0f), shape, cardColor, 0L, 0.0f, 0.0f, null,
                        ContentBlocks.remember(-1454102228, NotesContent(info, 1), composer), composer, 12582918, 120)
                }
                scope.closeGroup(false)
                // Matches the download state in the order Downloading, Downloaded, Failed, Idle.
                // Each state has its own group key, so a change of state swaps groups instead of
                // reusing one.
                val download = (uiState.getValue() as UpdateUiState).download
                if (download is Downloading) {
                    scope.openGroup(-1566701417)
                    UpdateRows.progress(download, composer, 0)
                    scope.closeGroup(false)
                } else if (download is Downloaded) {
                    scope.openGroup(-1566698753)
                    val doneIcon = IconSet.doneIcon()
                    val paletteLocal = PaletteLocal.current
                    // Downloaded shows a notice tinted in the primary colour, with
                    // IconSet.doneIcon and a message saying the installer is opening.
                    UpdateRows.notice(48, (scope.read(paletteLocal) as Palette).primary, composer, doneIcon, "Downloaded. Opening the installer…")
                    scope.closeGroup(false)
                } else if (download is Failed) {
                    scope.openGroup(-1566689974)
                    val warningIcon = AlertIcons.warning()
                    val message = (download as Failed).message
                    val paletteLocal = PaletteLocal.current
                    // Failed shows its own message next to the warning icon, in the error colour.
                    UpdateRows.notice(0, (scope.read(paletteLocal) as Palette).error, composer, warningIcon, message)
                    scope.closeGroup(false)
                } else {
                    // Any download value other than the four known states closes its group and
                    // throws UnexpectedBranchException. Idle draws nothing but still opens and
                    // closes an empty group.
                    if (download != Idle.INSTANCE) {
                        scope.openGroup(-1566703517)
                        scope.closeGroup(false)
                        throw UnexpectedBranchException(0)
                    }
                    scope.openGroup(-1566682207)
                    scope.closeGroup(false)
                }
                scope.openGroup(-1566680609)
                // A separate permission notice, independent of the download state, appears
                // whenever needsInstallPermission is true.
                if ((uiState.getValue() as UpdateUiState).needsInstallPermission) {
                    val warningIcon = AlertIcons.warning()
                    val paletteLocal = PaletteLocal.current
                    UpdateRows.notice(48, (scope.read(paletteLocal) as Palette).error, composer, warningIcon,
                        "Allow Inkwell to install apps, then tap Update again.")
                }
                scope.closeGroup(false)
                // Closes the scrolling details column.
                scope.closeGroup(true)
                return unit
            }
            // Selectable label, bold while selected
            2 -> {
                val composer = composerArg as ComposeScope
                if ((changedArg as Number).toInt() and 3 == 2) {
                    val scope = composer as ComposeScopeImpl
                    if (scope.skipping()) {
                        scope.skipRest()
                        return unit
                    }
                }
                // Case 2 casts data to a LabelItem and state to a ValueHolder whose ColorValue
                // supplies the text colour. isActive chooses bold over regular weight.
                val label = (dataArg as LabelItem).label
                val typeLocal = TypeScaleLocal.current
                val labelStyle = ((composer as ComposeScopeImpl).read(typeLocal) as TypeScale).labelStyle
                val weight = if (active) Weight.bold else Weight.regular
                val color = ((stateArg as ValueHolder).getValue() as ColorValue).value
                TextView.show(label, androidx.compose.foundation.layout.a.m(ModifierChain.Companion, 16f, 9f), color, 0L, weight, 0L, null, 0L,
                    0, false, 0, 0, labelStyle, composer, 48, 0, 65496)
                return unit
            }
            // Top-up summary with the pay button
            3 -> {
                val composer = composerArg as ComposeScope
                if ((changedArg as Number).toInt() and 3 == 2) {
                    val scope = composer as ComposeScopeImpl
                    if (scope.skipping()) {
                        scope.skipRest()
                        return unit
                    }
                }
                // Case 3 lays out a full-width row containing three parts: a weighted amount
                // column, an end-aligned payable column and then the pay button.
                val base = ModifierChain.Companion
                val filled = LayoutHelpers.fillWidth(base)
                val outer = 16f
                val inner = 12f
                val padded = androidx.compose.foundation.layout.a.m(filled, outer, inner)
                val rowPolicy = RowPolicies.rowPolicy(Spacing.rowStart, centerVertically, composer, 48)
                val scope = composer as ComposeScopeImpl
                val rowHash = scope.keyHash
                val rowLocals = scope.currentLocals()
                val rowModifier = ModifierMaterializer.materialize(composer, padded)
                val create = UiNodeOps.create
                scope.startNode()
                if (scope.inserting) scope.createNode(create) else scope.useNode()
                val setPolicy = UiNodeOps.setPolicy
                NodeUpdater.set(composer, rowPolicy, setPolicy)
                val setLocals = UiNodeOps.setLocals
                NodeUpdater.set(composer, rowLocals, setLocals)
                val setKeyHash = UiNodeOps.setKeyHash
                if (scope.inserting || scope.remembered() != rowHash) KeyHashHelper.update(rowHash, scope, rowHash, setKeyHash)
                val setModifier = UiNodeOps.setModifier
                NodeUpdater.set(composer, rowModifier, setModifier)
                if (!(1.0f > 0.0)) {
                    Checks.fail("invalid weight; must be greater than zero")
                }
                val element = LayoutWeightElement(1.0f, true)
                val columnTop = Spacing.columnTop
                val columnPolicy = ColumnPolicies.columnPolicy(columnTop, start, composer, 0)
                val columnHash = scope.keyHash
                val columnLocals = scope.currentLocals()
                val columnModifier = ModifierMaterializer.materialize(composer, element)
                scope.startNode()
                if (scope.inserting) scope.createNode(create) else scope.useNode()
                NodeUpdater.set(composer, columnPolicy, setPolicy)
                NodeUpdater.set(composer, columnLocals, setLocals)
                if (scope.inserting || scope.remembered() != columnHash) KeyHashHelper.update(columnHash, scope, columnHash, setKeyHash)
                NodeUpdater.set(composer, columnModifier, setModifier)
                val labelStyle = Buttons.typeScale(composer).labelStyle
                TextView.show("Top-up Amount", null, Buttons.palette(composer).muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 6, 0,
                    65530)
                // state must be a TopUpAmount. formatted() is called twice, once for the headline
                // and once for the payable column.
                val amount = stateArg as TopUpAmount
                val formatted = amount.formatted()
                val headlineStyle = Buttons.typeScale(composer).headlineStyle
                val bold = Weight.bold
                val themed = composer as ComposeScopeImpl
                themed.openGroup(1630212746)
                // Chooses the amount colour between two fixed ARGB values by DarkMode.isDark,
                // inside its own group. The same choice is made again further down for the button
                // colour.
                val amountColor = if (DarkMode.isDark(themed)) ColorFactory.fromArgb(4288579327L) else ColorFactory.fromArgb(4284170208L)
                themed.closeGroup(false)
                TextView.show(formatted, null, amountColor, 0L, bold, 0L, null, 0L, 0, false, 1, 0, headlineStyle, composer, 196608, 3072, 57306)
                // The page estimate is amount.value divided by 20, placed between "≈ " and " B&W
                // pages". For example, a value of 200 gives "≈ 10 B&W pages".
                val pages = Concat.wrap(amount.value / 20, "≈ ", " B&W pages")
                val pagesStyle = Buttons.typeScale(composer).labelStyle
                TextView.show(pages, null, Buttons.palette(composer).muted, 0L, null, 0L, null, 0L, 0, false, 1, 0, pagesStyle, composer, 0, 3072, 57338)
                scope.closeGroup(true)
                val end = Aligns.end
                val endPadding = androidx.compose.foundation.layout.a.p(base, 0.0f, 0.0f, inner, 0.0f, 11)
                // The payable column is end-aligned and shows "Payable" above the formatted amount
                // in the amount style.
                val payPolicy = ColumnPolicies.columnPolicy(columnTop, end, composer, 48)
                val payHash = scope.keyHash
                val payLocals = scope.currentLocals()
                val payModifier = ModifierMaterializer.materialize(composer, endPadding)
                scope.startNode()
                if (scope.inserting) scope.createNode(create) else scope.useNode()
                NodeUpdater.set(composer, payPolicy, setPolicy)
                NodeUpdater.set(composer, payLocals, setLocals)
                if (scope.inserting || scope.remembered() != payHash) KeyHashHelper.update(payHash, scope, payHash, setKeyHash)
                NodeUpdater.set(composer, payModifier, setModifier)
                val payableStyle = Buttons.typeScale(composer).labelStyle
                TextView.show("Payable", null, Buttons.palette(composer).muted, 0L, null, 0L, null, 0L, 0, false, 1, 0, payableStyle, composer, 6, 3072,
                    57338)
                TextView.show(amount.formatted(), null, 0L, 0L, bold, 0L, null, 0L, 0, false, 1, 0, Buttons.typeScale(composer).amountStyle, composer, 196608, 3072,
                    57310)
                scope.closeGroup(true)
                // The pay button is disabled while isActive is true, and PayButtonContent receives
                // the same flag together with the amount.
                val enabled = !active
                val shape = Outlines.rounded(outer)
                val contentPadding = ButtonStyles.contentPadding
                themed.openGroup(1630212746)
                val buttonColor = if (DarkMode.isDark(themed)) ColorFactory.fromArgb(4288579327L) else ColorFactory.fromArgb(4284170208L)
                themed.closeGroup(false)
                val buttonColors = ButtonStyles.colors(buttonColor, ColorValue.transparent, 0L, 0L, composer, 12)
                // Builds the button padding as Insets from outer and inner, which are 16 and 12.
                val padding = Insets(outer, inner, outer, inner)
                val content = ContentBlocks.remember(-390463253, PayButtonContent(active, amount, 0), composer)
                // data must be the Callback that runs when the button is tapped.
                Buttons.button(dataArg as Callback, null, enabled, shape, buttonColors, null, null, padding, content, composer, 817889280, 354)
                scope.closeGroup(true)
                return unit
            }
            // Category title with its item count
            4 -> {
                val composer = composerArg as ComposeScope
                if ((changedArg as Number).toInt() and 3 == 2) {
                    val scope = composer as ComposeScopeImpl
                    if (scope.skipping()) {
                        scope.skipRest()
                        return unit
                    }
                }
                // Case 4 draws a centre-aligned column holding the category title and, below it,
                // the item count.
                val padded = androidx.compose.foundation.layout.a.n(ModifierChain.Companion, 0.0f, 8f, 1)
                val columnPolicy = ColumnPolicies.columnPolicy(Spacing.columnTop, centerHorizontally, composer, 48)
                val scope = composer as ComposeScopeImpl
                val columnHash = scope.keyHash
                val columnLocals = scope.currentLocals()
                val columnModifier = ModifierMaterializer.materialize(composer, padded)
                val create = UiNodeOps.create
                scope.startNode()
                if (scope.inserting) scope.createNode(create) else scope.useNode()
                NodeUpdater.set(composer, columnPolicy, UiNodeOps.setPolicy)
                NodeUpdater.set(composer, columnLocals, UiNodeOps.setLocals)
                val setKeyHash = UiNodeOps.setKeyHash
                if (scope.inserting || scope.remembered() != columnHash) KeyHashHelper.update(columnHash, scope, columnHash, setKeyHash)
                NodeUpdater.set(composer, columnModifier, UiNodeOps.setModifier)
                val category = dataArg as Category
                val title = category.title
                val typeLocal = TypeScaleLocal.current
                val reader = composer as ComposeScopeImpl
                val itemStyle = (reader.read(typeLocal) as TypeScale).itemStyle
                // When isActive is true the title is bold and in the primary colour; otherwise it
                // is regular and muted. Each colour is read inside its own group.
                val weight = if (active) Weight.bold else Weight.regular
                val titleColor: Long
                if (active) {
                    scope.openGroup(68312733)
                    titleColor = (reader.read(PaletteLocal.current) as Palette).primary
                } else {
                    scope.openGroup(68313990)
                    titleColor = (reader.read(PaletteLocal.current) as Palette).muted
                }
                scope.closeGroup(false)
                TextView.show(title, null, titleColor, 0L, weight, 0L, null, 0L, 0, false, 1, 0, itemStyle, composer, 0, 3072, 57306)
                // The count is looked up in state, which must be a Map keyed by Category. A
                // missing key shows "0"; for example, a map holding only category A with 3 shows
                // "0" for category B.
                val count = (stateArg as Map<*, *>).get(category) as Int?
                val countText = (count?.toInt() ?: 0).toString()
                val captionStyle = (reader.read(typeLocal) as TypeScale).captionStyle
                TextView.show(countText, null, (reader.read(PaletteLocal.current) as Palette).muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0,
                    65530)
                scope.closeGroup(true)
                return unit
            }
            // Print job progress, one step per stage
            5 -> {
                val composer = composerArg as ComposeScope
                if ((changedArg as Number).toInt() and 3 == 2) {
                    val scope = composer as ComposeScopeImpl
                    if (scope.skipping()) {
                        scope.skipRest()
                        return unit
                    }
                }
                // Case 5 draws a single row in which each stage gets a weighted column of equal
                // width. Each column holds an indicator box, a title and a detail line.
                val padded = androidx.compose.foundation.layout.a.m(ModifierChain.Companion, 6f, 18f)
                val rowPolicy = RowPolicies.rowPolicy(Spacing.rowStart, top, composer, 48)
                val scope = composer as ComposeScopeImpl
                val rowHash = scope.keyHash
                val rowLocals = scope.currentLocals()
                val rowModifier = ModifierMaterializer.materialize(composer, padded)
                val create = UiNodeOps.create
                scope.startNode()
                if (scope.inserting) scope.createNode(create) else scope.useNode()
                NodeUpdater.set(composer, rowPolicy, UiNodeOps.setPolicy)
                NodeUpdater.set(composer, rowLocals, UiNodeOps.setLocals)
                val setKeyHash = UiNodeOps.setKeyHash
                if (scope.inserting || scope.remembered() != rowHash) KeyHashHelper.update(rowHash, scope, rowHash, setKeyHash)
                NodeUpdater.set(composer, rowModifier, UiNodeOps.setModifier)
                scope.openGroup(246317513)
                // The running index is compared with current.ordinal, so the stage list must
                // follow JobStage's declaration order for the steps to line up with the current
                // stage.
                val stages = dataArg as EntryList
                val iterator = ArrayWalker(stages, 5)
                var index = 0
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    val nextIndex = index + 1
                    if (index < 0) {
                        ListUtils.indexOverflow()
                        throw NullPointerException()
                    }
                    val stage = next as JobStage
                    val current = stateArg as JobStage
                    val done: Boolean
                    // done, inProgress and failed are derived separately for each step. With
                    // current at ordinal 2 and isActive false, steps 0 and 1 are done, step 2 is
                    // in progress and step 3 is neither. With isActive true, step 2 is also
                    // failed.
                    if (index >= current.ordinal) {
                        val completed = JobStage.COMPLETED
                        // At or after the current stage, a step counts as done only when it and
                        // current are both COMPLETED and isActive is false, so the final step
                        // turns done once the job completes without failure.
                        done = !(stage != completed || current != completed || active)
                    } else {
                        done = true
                    }
                    val inProgress = index == current.ordinal && !done
                    val failed = active && index == current.ordinal
                    val base = ModifierChain.Companion
                    if (!(1.0f > 0.0)) {
                        Checks.fail("invalid weight; must be greater than zero")
                    }
                    val element = LayoutWeightElement(1.0f, true)
                    // Each step column takes an equal share of the row width and centres its
                    // children horizontally.
                    val stepPolicy = ColumnPolicies.columnPolicy(Spacing.columnTop, centerHorizontally, composer, 48)
                    val stepHash = scope.keyHash
                    val stepLocals = scope.currentLocals()
                    val stepModifier = ModifierMaterializer.materialize(composer, element)
                    val stepCreate = UiNodeOps.create
                    scope.startNode()
                    if (scope.inserting) scope.createNode(stepCreate) else scope.useNode()
                    val setPolicy = UiNodeOps.setPolicy
                    NodeUpdater.set(composer, stepPolicy, setPolicy)
                    val setLocals = UiNodeOps.setLocals
                    NodeUpdater.set(composer, stepLocals, setLocals)
                    val stepKeyHash = UiNodeOps.setKeyHash
                    if (scope.inserting || scope.remembered() != stepHash) KeyHashHelper.update(stepHash, scope, stepHash, stepKeyHash)
                    val setModifier = UiNodeOps.setModifier
                    NodeUpdater.set(composer, stepModifier, setModifier)
                    val indicatorSize = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.d(base,
                        1.0f), 56f)
                    // The indicator box centres its children, namely the connector row and the
                    // step dot drawn after it.
                    val boxPolicy = BoxPolicies.boxPolicy(Aligns.center, false)
                    val boxHash = scope.keyHash
                    val boxLocals = scope.currentLocals()
                    val boxModifier = ModifierMaterializer.materialize(composer, indicatorSize)
                    scope.startNode()
                    if (scope.inserting) scope.createNode(stepCreate) else scope.useNode()
                    NodeUpdater.set(composer, boxPolicy, setPolicy)
                    NodeUpdater.set(composer, boxLocals, setLocals)
                    if (scope.inserting || scope.remembered() != boxHash) KeyHashHelper.update(boxHash, scope, boxHash, stepKeyHash)
                    NodeUpdater.set(composer, boxModifier, setModifier)
                    val lineWidth = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
                    val linePolicy = RowPolicies.rowPolicy(Spacing.rowStart, centerVertically, composer, 48)
                    val lineHash = scope.keyHash
                    val lineLocals = scope.currentLocals()
                    val lineModifier = ModifierMaterializer.materialize(composer, lineWidth)
                    scope.startNode()
                    if (scope.inserting) scope.createNode(stepCreate) else scope.useNode()
                    NodeUpdater.set(composer, linePolicy, setPolicy)
                    NodeUpdater.set(composer, lineLocals, setLocals)
                    if (scope.inserting || scope.remembered() != lineHash) KeyHashHelper.update(lineHash, scope, lineHash, stepKeyHash)
                    NodeUpdater.set(composer, lineModifier, setModifier)
                    // Connectors to the previous and next steps
                    StepWidgets.connector(index > 0, index <= current.ordinal, com.google.android.recaptcha.internal.a.N(base, 1.0f), composer, 0)
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d_2.r(base, 54f))
                    StepWidgets.connector(index < ListUtils.lastIndex(stages), index < current.ordinal,
                        com.google.android.recaptcha.internal.a.N(base, 1.0f), composer, 0)
                    scope.closeGroup(true)
                    // The dot receives all three flags, and a failed step passes both inProgress
                    // and failed as true.
                    StepWidgets.stepDot(done, inProgress, failed, composer, 0)
                    scope.closeGroup(true)
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d_2.f(base, 8f))
                    val ordinal = stage.ordinal
                    // Titles are chosen by stage.ordinal, and any ordinal above 3 throws
                    // UnexpectedBranchException.
                    val stageTitle: String = when (ordinal) {
                        0 -> "Received"
                        1 -> "Sending"
                        2 -> "Printing"
                        3 -> "Done"
                        else -> throw UnexpectedBranchException(0)
                    }
                    val typeLocal = TypeScaleLocal.current
                    val reader = composer as ComposeScopeImpl
                    val bodyStyle = (reader.read(typeLocal) as TypeScale).bodyStyle
                    // Bold marks the step that is in progress or failed; every other step uses
                    // medium weight.
                    val weight: Weight = if (!inProgress && !failed) {
                        Weight.medium
                    } else {
                        Weight.bold
                    }
                    val titleColor: Long
                    // Colour follows a fixed precedence: failed uses the error colour, then
                    // in-progress uses the theme accent from ThemeLocals.accents, and any other
                    // step uses the subtle colour.
                    if (failed) {
                        scope.openGroup(-1563421308)
                        titleColor = (reader.read(PaletteLocal.current) as Palette).error
                        scope.closeGroup(false)
                    } else if (inProgress) {
                        scope.openGroup(-1563419259)
                        reader.openGroup(-1457811240)
                        val accents = reader.read(ThemeLocals.accents) as AccentColors
                        reader.closeGroup(false)
                        titleColor = accents.accent
                        scope.closeGroup(false)
                    } else {
                        scope.openGroup(-1563417048)
                        titleColor = (reader.read(PaletteLocal.current) as Palette).subtle
                        scope.closeGroup(false)
                    }
                    TextView.show(stageTitle, null, titleColor, 0L, weight, 0L, Helpers.alignOf(TextAlignment.Companion, 3), 0L, 0, false, 1, 0, bodyStyle, composer, 0,
                        3072, 56794)
                    // The failed text takes priority over everything else. RECEIVED always reads
                    // "File uploaded"; SENDING and PRINTING switch to "In progress…" while in
                    // progress; any remaining stage reads "All set".
                    val stageDetail: String = if (failed) {
                        "Failed"
                    } else if (stage == JobStage.RECEIVED) {
                        "File uploaded"
                    } else if (stage == JobStage.SENDING) {
                        if (!inProgress) "To printer" else "In progress…"
                    } else if (stage != JobStage.PRINTING) {
                        "All set"
                    } else if (!inProgress) {
                        "On paper"
                    } else {
                        "In progress…"
                    }
                    val captionStyle = (reader.read(typeLocal) as TypeScale).captionStyle
                    TextView.show(stageDetail, null, (reader.read(PaletteLocal.current) as Palette).muted, 0L, null, 0L, TextAlignment(3), 0L, 0, false, 1, 0,
                        captionStyle, composer, 0, 3072, 56826)
                    scope.closeGroup(true)
                    index = nextIndex
                }
                // Closes the loop group, then the row node.
                scope.closeGroup(false)
                scope.closeGroup(true)
                return unit
            }
            // Case 6 is drawn by renderJobCard, which returns the same UnitResult value.
            6 -> return renderJobCard(composerArg, changedArg)
            // Check-for-updates row
            7 -> {
                val composer = composerArg as ComposeScope
                if ((changedArg as Number).toInt() and 3 == 2) {
                    val scope = composer as ComposeScopeImpl
                    if (scope.skipping()) {
                        scope.skipRest()
                        return unit
                    }
                }
                // When isActive is true, case 7 shows the refresh icon with "Checking…". Otherwise
                // it shows the system-update icon, built once and cached in
                // UpdateIcons.systemUpdate.
                var icon: IconImage?
                if (active) {
                    icon = RefreshIcons.refresh()
                } else {
                    icon = UpdateIcons.systemUpdate
                    if (icon == null) {
                        val builder = IconBuilder("Filled.SystemUpdate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.defaultFillType
                        val black = ColorValue.black
                        val fill = SolidFill(black)
                        val path = com.google.android.recaptcha.internal.a.C(LineJoin.Companion, 17.0f, 1.01f, 7.0f,
                            1.0f)
                        path.curveBy(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalBy(18.0f)
                        path.curveBy(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalBy(10.0f)
                        path.curveBy(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.lineTo(19.0f, 3.0f)
                        path.curveBy(0.0f, -1.1f, -0.9f, -1.99f, -2.0f, -1.99f)
                        com.google.android.recaptcha.internal.a.G(path, 17.0f, 19.0f, 7.0f, 19.0f)
                        path.lineTo(7.0f, 5.0f)
                        path.horizontalBy(10.0f)
                        path.verticalBy(14.0f)
                        path.close()
                        path.moveTo(16.0f, 13.0f)
                        path.horizontalBy(-3.0f)
                        path.lineTo(13.0f, 8.0f)
                        path.horizontalBy(-2.0f)
                        path.verticalBy(5.0f)
                        path.lineTo(8.0f, 13.0f)
                        path.lineBy(4.0f, 4.0f)
                        path.lineBy(4.0f, -4.0f)
                        path.close()
                        IconBuilder.addPath(builder, path.nodes as ArrayList<*>, 0, fill)
                        icon = builder.build()
                        UpdateIcons.systemUpdate = icon
                    }
                }
                val title = if (active) "Checking…" else "Check for updates"
                // A null data string falls back to the default description.
                val description = (dataArg as String?) ?: "See whether a newer version of Inkwell is available"
                val paletteLocal = PaletteLocal.current
                val scope = composer as ComposeScopeImpl
                val tint = (scope.read(paletteLocal) as Palette).primary
                scope.openGroup(-1633490746)
                // Remembers the click handler and rebuilds it only when isActive or the callback
                // reference has changed. Both paths close the group before drawing the row.
                val activeChanged = scope.changedFlag(active)
                val callback = stateArg as Callback
                val changed = activeChanged or scope.changedRef(callback)
                var cached = scope.remembered()
                if (!changed) {
                    if (cached != empty) {
                        val onClick = cached as Callback
                        scope.closeGroup(false)
                        ProfileWidgets.settingsRow(0, 32, tint, 0L, scope, icon, title, description, onClick)
                        return unit
                    }
                }
                // CheckUpdateClick captures the current flag and callback, so reusing a cached
                // handler after either one changed would leave it acting on old values.
                cached = CheckUpdateClick(active, callback, 1)
                scope.store(cached)
                val onClick = cached as Callback
                scope.closeGroup(false)
                ProfileWidgets.settingsRow(0, 32, tint, 0L, scope, icon, title, description, onClick)
                return unit
            }
            // Feedback prompt with yes and no buttons
            else -> {
                val composer = composerArg as ComposeScope
                if ((changedArg as Number).toInt() and 3 == 2) {
                    val scope = composer as ComposeScopeImpl
                    if (scope.skipping()) {
                        scope.skipRest()
                        return unit
                    }
                }
                val base = ModifierChain.Companion
                // The feedback block is a full-width column with the bold question, a 10-high
                // spacer, then a row of two buttons of equal weight, each 48 tall with corners
                // rounded by 12.
                val padded = androidx.compose.foundation.layout.a.l(LayoutHelpers.fillWidth(base), 16f)
                val columnTop = Spacing.columnTop
                val columnPolicy = ColumnPolicies.columnPolicy(columnTop, start, composer, 0)
                val scope = composer as ComposeScopeImpl
                val columnHash = scope.keyHash
                val columnLocals = scope.currentLocals()
                val columnModifier = ModifierMaterializer.materialize(composer, padded)
                val create = UiNodeOps.create
                scope.startNode()
                if (scope.inserting) scope.createNode(create) else scope.useNode()
                val setPolicy = UiNodeOps.setPolicy
                NodeUpdater.set(composer, columnPolicy, setPolicy)
                val setLocals = UiNodeOps.setLocals
                NodeUpdater.set(composer, columnLocals, setLocals)
                val setKeyHash = UiNodeOps.setKeyHash
                if (scope.inserting || scope.remembered() != columnHash) KeyHashHelper.update(columnHash, scope, columnHash, setKeyHash)
                val setModifier = UiNodeOps.setModifier
                NodeUpdater.set(composer, columnModifier, setModifier)
                TextView.show("Was your issue resolved?", null, 0L, 0L, Weight.bold, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    196614, 0, 131038)
                val gap = 10f
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d_2.f(base, gap))
                val rowPolicy = RowPolicies.rowPolicy(Spacing.spacedBy(gap), top, composer, 6)
                val rowHash = scope.keyHash
                val rowLocals = scope.currentLocals()
                val rowModifier = ModifierMaterializer.materialize(composer, base)
                scope.startNode()
                if (scope.inserting) scope.createNode(create) else scope.useNode()
                NodeUpdater.set(composer, rowPolicy, setPolicy)
                NodeUpdater.set(composer, rowLocals, setLocals)
                if (scope.inserting || scope.remembered() != rowHash) KeyHashHelper.update(rowHash, scope, rowHash, setKeyHash)
                NodeUpdater.set(composer, rowModifier, setModifier)
                // Both buttons are disabled while isActive is true.
                val enabled = !active
                val weighted = com.google.android.recaptcha.internal.a.N(base, 1.0f)
                val buttonHeight = 48f
                val yesModifier = androidx.compose.foundation.layout.d_2.f(weighted, buttonHeight)
                val corner = 12f
                val yesShape = Outlines.rounded(corner)
                val yesContent = FeedbackSlots.yesContent
                // data is the yes Callback for the filled button, and state is the no Callback for
                // the outlined button.
                Buttons.button(dataArg as Callback, yesModifier, enabled, yesShape, null, null, null, null, yesContent, composer, 805306368, 496)
                val noModifier = androidx.compose.foundation.layout.d_2.f(com.google.android.recaptcha.internal.a.N(base,
                    1.0f), buttonHeight)
                val noShape = Outlines.rounded(corner)
                val noContent = FeedbackSlots.noContent
                Buttons.outlinedButton(stateArg as Callback, noModifier, enabled, noShape, null, null, null, noContent, composer, 805306368, 496)
                // Closes the button row, then the feedback column.
                scope.closeGroup(true)
                scope.closeGroup(true)
                return unit
            }
        }
    }
}

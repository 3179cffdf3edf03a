/*
 * Routes each emitted value to one of fifteen handlers picked by kind, and each handler casts
 * owner and value to the types it needs. Most handlers copy the value into the owner's state flow.
 * Some do this only while that state is still unset, and others treat the emission purely as a
 * trigger. Pairing a kind with the wrong owner or value type throws ClassCastException on the
 * first emit.
 */
package app.support.chat

import android.os.Build
import android.view.View
import app.models.Balance
import app.models.Printer
import app.models.ProfileStatus
import app.models.UserProfile
import app.persistence.CachedBalance
import app.persistence.CachedProfileData
import app.print.order.PrintOrderViewModel
import app.print3.CroppedImage
import app.print3.DocumentSelectionViewModel2
import app.print3.IdCardViewModel
import app.print3.ShareLinkViewModel
import app.printer.PrinterViewModel
import app.printing.ProfileRepository
import app.printing.TopUpRepository
import app.rewards.ReferralsViewModel
import app.wallet.PointsViewModel
import channels.SendScopeImpl
import flowinternal.FlowAbortException
import flowinternal.FlowSymbols
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import layout.LayoutController
import layout.SettledPhase
import motion.ProgressHolder
import textinput.InputMethodController
import util.Lists

/** Flow collector whose behaviour is selected by [kind]; [owner] is the object it acts on. */
class StateCollector(public val owner: Any, public val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                owner as SupportBotViewModel
                val messages = value as List<SupportMessage>
                owner.mutableState.update { state -> state.copy(messages = messages) }
            }
            1 -> {
                owner as SendScopeImpl
                // A null value is replaced by FlowSymbols.nullValue before it is sent, so null
                // emissions still enter the channel as an element.
                owner.channel.send(value ?: FlowSymbols.nullValue)
            }
            // Keeps the first value and stops the collection.
            2 -> {
                (owner as Ref.ObjectRef<Any?>).element = value
                // The element must be stored before this throw, because nothing after it runs; the
                // exception carries this collector.
                throw FlowAbortException(this)
            }
            3 -> {
                owner as TopUpRepository
                // The cache only seeds the balance: once pointsState holds a value, later cached
                // balances are ignored, and a null entry never clears it.
                val balance = value as CachedBalance?
                if (balance != null && owner.pointsState.value == null) {
                    owner.pointsState.value = Balance(balance.points, balance.bonus)
                }
            }
            4 -> {
                owner as ProfileRepository
                // Seeds the profile from the cache only while none is set. photoUrl is the
                // absolute path of what findLatestAvatar returns for the id, or null. Status and
                // verification are fixed to active and true.
                val cached = value as CachedProfileData?
                if (cached != null && owner.profilePhotoState.value == null) {
                    owner.profilePhotoState.value = UserProfile(
                        id = cached.id,
                        name = cached.name,
                        email = cached.email,
                        phone = cached.phone,
                        photoUrl = owner.findLatestAvatar(cached.id)?.absolutePath,
                        memberSince = cached.memberSince,
                        status = ProfileStatus.ACTIVE,
                        isVerified = true,
                    )
                }
            }
            5 -> {
                owner as LayoutController
                // The emitted value is unused: any emission forces a refresh unless the current
                // phase is already settled.
                val ranked = owner.phase.current() is SettledPhase
                if (!ranked) {
                    LayoutController.refresh(owner, true)
                }
            }
            6 -> {
                owner as ProgressHolder
                // Any Number is accepted and narrowed to Float; for example, an Int 1 becomes
                // 1.0f.
                owner.tracker.update((value as Number).toFloat())
            }
            7 -> {
                owner as InputMethodController
                // startStylusHandwriting exists only from API 34, so on older devices the emission
                // does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    owner.inputMethodManager().startStylusHandwriting(owner.view as View)
                }
            }
            8 -> {
                owner as PrintOrderViewModel
                // A non-null printer that arrives while the order is paid or awaiting a QR code
                // resets the order to an empty form. A null printer or any other order state
                // leaves it untouched.
                val printers = value as Printer?
                if (printers != null && owner.orderStateFlow.value.isPaidOrAwaitingQr()) {
                    owner.orderStateFlow.update {
                        it.copy(
                            loading = false,
                            documentName = null,
                            pages = 0,
                            copies = 0,
                            colour = false,
                            paperSize = null,
                            breakdown = null,
                            orderState = null,
                            paying = false,
                            error = null,
                        )
                    }
                }
            }
            9 -> {
                owner as PointsViewModel
                // Unlike the cache handlers, null is written through here and clears the shown
                // balance.
                val balance = value as Balance?
                owner.uiState.update { it.copy(balance = balance) }
            }
            10 -> {
                owner as IdCardViewModel
                val cropped = value as CroppedImage
                // replaceIndex 100000 selects the front image and 100001 the back; any other
                // index, including null, changes nothing.
                when (cropped.replaceIndex) {
                    100000 -> {
                        owner.uiStateFlow.update { it.copy(front = cropped.uri, error = null) }
                    }
                    100001 -> {
                        owner.uiStateFlow.update { it.copy(back = cropped.uri, error = null) }
                    }
                }
            }
            11 -> {
                owner as DocumentSelectionViewModel2
                val cropped = value as CroppedImage
                val idx = cropped.replaceIndex
                // A null replaceIndex adds the crop as a new page through addPages, wrapped in a
                // one-element list. Otherwise renamePage gets the index and the new uri.
                if (idx != null) {
                    owner.renamePage(idx, cropped.uri)
                } else {
                    owner.addPages(Lists.singleton(cropped.uri))
                }
            }
            12 -> {
                owner as ShareLinkViewModel
                val printer = value as Printer?
                owner.uiState.update { it.copy(printer = printer) }
            }
            13 -> {
                owner as PrinterViewModel
                // Only the printer's id is kept, so a null printer clears connectedPrinterId.
                val printer = value as Printer?
                owner.uiState.update { it.copy(connectedPrinterId = printer?.id) }
            }
            else -> {
                owner as ReferralsViewModel
                // Every kind not matched above lands here, including out-of-range values. A null
                // balance leaves availablePoints unchanged.
                val balance = value as Balance?
                if (balance != null) {
                    owner.state.update { it.copy(availablePoints = balance.points) }
                }
            }
        }
    }
}

/*
 * Bundles six callbacks behind one function type, choosing the body by kind and casting four
 * generic fields back to what that body needs. Kind 0 records an entry on the controller's back
 * stack. Kinds 1, 3 and 4 handle boolean results from permission and picker flows. Kinds 2, 5 and
 * the default add ordered entries for a payment list, a nearby-printers list and a saved-printers
 * list. Only kind 1 returns a value taken from another call; the rest return Unit.
 */
package app.navigation

import A0.k0_2
import A0.s0
import I0.f_2
import I2.I_2
import I2.m_2
import account.ui.AccountScreenItems
import account.ui.AccountViewModel
import account.ui.ProfileUiState
import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.assistant.ListItemLambda
import app.assistant.ScreenContentLambda
import app.features.FeatureItem
import app.flow2.ScreenSlot
import app.payment.ui.PaymentListItems
import app.print.PrintCheck
import app.print.ui.PrintScreenContent
import app.print.ui2.IconAndMapperLambdas
import app.print.ui2.PrintJobListContent
import app.print.ui3.PrintScreenContent2
import app.print.ui3.SettingsItemContent
import app.print3.DocumentSelectionViewModel2
import app.print3.IdCardViewModel
import app.print3.ListItemContent
import app.print3.onImagePicked
import app.printer.IndexedKeyLambda
import app.printer.NearbyPrintersUiState
import app.printer.PrinterScreenSlot
import app.printer.PrinterViewModel
import app.printer.TextStyles
import app.singleton.LruCache2
import com.zaltevik.print.setup.SetupViewModel
import com.zaltevik.print.setup.onPermissionResult
import f0.g_2
import kotlin.jvm.internal.Ref

/**
 * Holds several small one-argument lambdas; [kind] selects which body runs.
 */
public final class NavLambdaHost(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Unlike kind 0 of NavContentLambda, the destination is fixed from third and the
                // list of states is always empty; the flag is set before the call.
                val entry = input as m_2
                (this.first as Ref.BooleanRef).element = true
                (this.second as IppRequest).addEntryToBackStack(
                    this.third as I_2,
                    this.fourth as Bundle?,
                    entry,
                    emptyList()
                )
                return Unit
            }
            1 -> {
                val booleanResult = input as Boolean
                // Returns whatever onPermissionResult returns, with the boolean result passed
                // last.
                return onPermissionResult(
                    this.first as Context,
                    this.second as SetupViewModel,
                    this.third as k0_2<Any?>,
                    this.fourth as k0_2<Any?>,
                    booleanResult
                )
            }
            2 -> {
                val scope = input as g_2
                // Entries go in a fixed order: intro, settings item, two payment entries, the job
                // list through a.q with the count of FeatureItem entries, then the trailing
                // payment entry.
                val intro = PrintScreenContent2(1, this.first as () -> Unit)
                com.google.android.recaptcha.internal.a.p(scope, null, f_2(intro, true, 1155662699), 3)
                val settings = SettingsItemContent(1, this.third as k0_2<Any?>, this.second as () -> Unit)
                com.google.android.recaptcha.internal.a.p(scope, null, f_2(settings, true, 656835924), 3)
                com.google.android.recaptcha.internal.a.p(scope, null, PaymentListItems.leadingItem, 3)
                com.google.android.recaptcha.internal.a.p(scope, null, PaymentListItems.middleItem, 3)

                val featureCount = FeatureItem.entries.size
                val jobList = PrintJobListContent(this.fourth as k0_2<Any?>, 1)
                com.google.android.recaptcha.internal.a.q(scope, featureCount, f_2(jobList, true, 1418408450))

                com.google.android.recaptcha.internal.a.p(scope, null, PaymentListItems.trailingItem, 3)
                return Unit
            }
            3 -> {
                val confirmed = input as Boolean
                val pendingState = this.first as k0_2<Any?>
                // The pending string is read and cleared before the check, so a cancelled or
                // repeated result finds null and does nothing; the image is handled only when the
                // result is confirmed and a string was pending.
                val tempUriString = pendingState.value as String?
                pendingState.value = null

                if (confirmed && tempUriString != null) {
                    val finalUri = Uri.parse(tempUriString)
                    onImagePicked(
                        this.second as IdCardViewModel,
                        this.third as () -> Unit,
                        this.fourth as k0_2<Any?>,
                        finalUri
                    )
                }
                return Unit
            }
            4 -> {
                val confirmed = input as Boolean
                val uriState = this.second as k0_2<Any?>
                // Both pending values are cleared at the start for the same reason, whatever the
                // result.
                val pendingUri = uriState.value as Uri?
                uriState.value = null

                val indexState = this.third as k0_2<Any?>
                val pendingIndex = indexState.value as Int?
                indexState.value = null

                if (confirmed && pendingUri != null) {
                    val viewModel = this.first as DocumentSelectionViewModel2
                    // A pending index means replace: index 2 renames page 2 to the new URI string.
                    // With no index, the URI is added as a new page and counter.h gets counter.g()
                    // plus one.
                    if (pendingIndex != null) {
                        viewModel.renamePage(pendingIndex, pendingUri.toString())
                    } else {
                        viewModel.addPages(LruCache2.listOf(pendingUri.toString()))
                        val counter = this.fourth as s0
                        counter.h(counter.g() + 1)
                    }
                }
                return Unit
            }
            5 -> {
                val scope = input as g_2
                val viewModel = this.second as PrinterViewModel
                val uiState = this.third as k0_2<Any?>

                // Order: this entry, the PrintScreenContent notice only when the check is not
                // satisfied, the scan ScreenSlot, one of three list states, then
                // TextStyles.errorStyle, which is always last.
                val showLoadMore = ScreenContentLambda(10, viewModel, uiState)
                com.google.android.recaptcha.internal.a.p(scope, null, f_2(showLoadMore, true, 675018567), 3)

                val check = this.first as PrintCheck
                if (!check.isSatisfied()) {
                    val empty = PrintScreenContent(check, 12)
                    com.google.android.recaptcha.internal.a.p(scope, null, f_2(empty, true, 1699025484), 3)
                }
                val scanButton = ScreenSlot(10, uiState)
                com.google.android.recaptcha.internal.a.p(scope, null, f_2(scanButton, true, -1327604752), 3)

                // Three cases: scanning with no printers found gives headerStyle, not scanning
                // with none found gives PrinterScreenSlot, and any found printers are listed one
                // item per printer, whether scanning or not.
                if ((uiState.value as NearbyPrintersUiState).scanning && (uiState.value as NearbyPrintersUiState).printers.isEmpty()) {
                    com.google.android.recaptcha.internal.a.p(scope, null, TextStyles.headerStyle, 3)
                } else if (!(uiState.value as NearbyPrintersUiState).scanning && (uiState.value as NearbyPrintersUiState).printers.isEmpty()) {
                    val loadingLabel = PrinterScreenSlot(viewModel, 1)
                    com.google.android.recaptcha.internal.a.p(scope, null, f_2(loadingLabel, true, -2108174740), 3)
                } else {
                    val list = (uiState.value as NearbyPrintersUiState).printers

                    val length = list.size
                    val emptyStateKey = IndexedKeyLambda(0, IconAndMapperLambdas(13), list)
                    val contentKey = ListItemLambda(12, list)

                    // Each printer row gets the list, the view model, the Context from fourth and
                    // the state.
                    val printItem = ListItemContent(
                        list,
                        viewModel,
                        this.fourth as Context,
                        uiState,
                        2
                    )

                    scope.n(
                        length,
                        emptyStateKey,
                        contentKey,
                        f_2(printItem, true, -632812321)
                    )
                }
                com.google.android.recaptcha.internal.a.p(scope, null, TextStyles.errorStyle, 3)
                return Unit
            }
            else -> {
                val scope = input as g_2
                val profileState = this.first as k0_2<Any?>
                // An empty saved-printer list adds the empty item and the action built from the
                // callback in second; the list call below still runs, with a count of 0.
                if ((profileState.value as ProfileUiState).savedPrinters.isEmpty()) {
                    com.google.android.recaptcha.internal.a.p(scope, null, AccountScreenItems.emptyPrintersItem, 3)

                    val action = PrintScreenContent2(5, this.second as () -> Unit)
                    com.google.android.recaptcha.internal.a.p(scope, null, f_2(action, true, -864928781), 3)
                }

                val printerList = (profileState.value as ProfileUiState).savedPrinters
                val targetSize = printerList.size

                val indexBased = IndexedKeyLambda(1, IconAndMapperLambdas(14), printerList)
                val renderItem = ListItemLambda(13, printerList)

                val listContent = ListItemContent(
                    printerList,
                    this.third as AccountViewModel,
                    profileState,
                    this.fourth as k0_2<Any?>
                )

                // One item per saved printer, each row getting the view model from third and the
                // extra state from fourth.
                scope.n(
                    targetSize,
                    indexBased,
                    renderItem,
                    f_2(listContent, true, -632812321)
                )
                return Unit
            }
        }
    }
}

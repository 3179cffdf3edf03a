/*
 * Implements a two-argument function whose behaviour is picked by the integer kind fixed at
 * construction, so one class serves as many different lambdas. invoke casts both arguments to the
 * types its branch expects, and a caller passing anything else fails at the cast. Most branches
 * call a UI function with the host, pass ChangeFlags.update(1) and ignore the integer argument.
 * The others are fold steps over context elements (counting, joining into text, collecting state
 * elements, merging contexts), serializer lookups from a list of types, or writing a navigation
 * controller's state into a Bundle. Instances keep no state besides kind, and the fold branches
 * change only the accumulator they are given.
 */
package app.assistant

import android.os.Bundle
import androidx.datastore.preferences.protobuf.j0_2
import app.collections.EntryList
import app.collections.MapUtils
import app.compose.AppUtils
import app.ipp.IppClient
import app.print.ui2.SignInScreenKt
import app.print.ui2.TypeArgsProvider
import app.print2.OrderComponents
import app.print3.CardUiKt
import app.print3.ComposeScreens
import app.print3.PrintScreensKt
import app.printer.ui.AccountComponents
import app.reflect.Classifiable
import app.serial.Registrars
import app.singleton.BundleHelper
import app.ui2.ReferralScreens
import context.ContextElement
import context.CoroutineContextHolder
import context.EmptyContext
import context.InterceptorElement
import context.InterceptorKey
import context.LinkedContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializersKt
import kotlinx.serialization.builtins.BuiltinSerializersKt
import navigation.DestinationNavigator
import navigation.NavState
import navigation.NavigationHost
import runtime.ChangeFlags
import runtime.ComposeHost
import saver.NavHolder
import threadstate.StateElement
import threadstate.StateHolder

class LambdaDispatcher(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * The first argument is ignored, so this builds the same dispatcher as the primary constructor
     * with the same kind.
     */
    constructor(unused: Int, kind: Int) : this(kind)

    /**
     * Any kind not listed below, including negative values and values above 28, falls through to
     * the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            p1 as ComposeHost
            p2 as Int
            ChatScreens.TypingIndicator(p1, ChangeFlags.update(1))
            Unit
        }
        1 -> {
            // The element is only type-checked, so the Boolean accumulator comes back unchanged.
            val b = p1 as Boolean
            p2 as ContextElement
            b
        }
        2 -> {
            val acc = p1 as CoroutineContextHolder
            val element = p2 as ContextElement
            acc.plus(element)
        }
        3 -> {
            val acc = p1 as CoroutineContextHolder
            val element = p2 as ContextElement
            acc.plus(element)
        }
        4 -> {
            // Works as a counting fold step: each element adds one, so folding three elements from
            // 0 gives 3.
            val n = p1 as Int
            @Suppress("UNUSED_VARIABLE")
        val e = p2 as ContextElement
            n + 1
        }
        5 -> {
            val count = p1
            val e = p2 as ContextElement
            if (e is StateElement) {
                // A non-Int accumulator counts as 1, so it becomes 2. An accumulator of 0 is
                // replaced by the element itself. An accumulator of 2 becomes 3. Elements that are
                // not StateElement leave the accumulator as it is.
                val n = (count as? Int) ?: 1
                if (n == 0) e else n + 1
            } else {
                count
            }
        }
        6 -> {
            val state = p1 as StateElement?
            val element = p2 as ContextElement
            // Keeps the first StateElement found: once state is non-null, later elements are
            // ignored, and null is returned until a StateElement appears.
            state ?: if (element is StateElement) element else null
        }
        7 -> {
            val acc = p1 as StateHolder
            val e = p2 as ContextElement
            if (e is StateElement) {
                // Record the element's previous state at the next free slot
                val value = e.updateState(acc.context)
                val index = acc.index
                acc.values[index] = value
                acc.index = index + 1
                acc.elements[index] = e
            }
            acc
        }
        8 -> {
            // Saves the navigation controller's state into a Bundle
            p1 as NavHolder
            val item = p2 as NavigationHost
            val controller = item.controller
            val id1 = ArrayList<String>()
            // The navigator names in id1 go into this bundle, and it is written out only when id1
            // is not empty.
            val navigatorStateBundle = j0_2.G()
            for (entry in MapUtils.toMap(controller.provider.navigators).entries) {
                entry.key as String
                entry.value as DestinationNavigator
            }
            // The output bundle is created lazily by whichever section first has something to
            // write. It stays null, and null is returned, when every collection below is empty and
            // deepLinkHandled is false.
            var outBundle: Bundle? = null
            if (id1.isNotEmpty()) {
                val bundle = j0_2.G()
                outBundle = bundle
                BundleHelper.putStringList(navigatorStateBundle, "android-support-nav:controller:navigatorState:names", id1)
                BundleHelper.putBundle(bundle, "android-support-nav:controller:navigatorState", navigatorStateBundle)
            }
            val b = controller.backStack
            if (!b.isEmpty()) {
                val outBundle2 = outBundle ?: j0_2.G()
                outBundle = outBundle2
                val id2 = ArrayList<Bundle>()
                // Each back-stack entry becomes its own bundle holding its id, destination id,
                // arguments and saved-state bundle, and the list keeps back-stack order.
                for (b5 in b) {
                    val destinationId = b5.holder.destination.id
                    val state = b5.state
                    var args = state.arguments()
                    val bundle2 = j0_2.G()
                    // The entry's saved-state controller writes into bundle2, which is then stored
                    // under the saved-state key.
                    state.savedStateController.saveTo(bundle2)
                    val bundle3 = j0_2.G()
                    BundleHelper.putString(bundle3, "nav-entry-state:id", b5.id)
                    bundle3.putInt("nav-entry-state:destination-id", destinationId)
                    // Null arguments are stored as a bundle from j0_2.G(), so the args key is
                    // present for every entry.
                    if (args == null) {
                        args = j0_2.G()
                    }
                    BundleHelper.putBundle(bundle3, "nav-entry-state:args", args)
                    BundleHelper.putBundle(bundle3, "nav-entry-state:saved-state", bundle2)
                    id2.add(bundle3)
                }
                outBundle2.putParcelableArrayList("android-support-nav:controller:backStack", id2)
            }
            val b2 = controller.backStackDestIds
            if (!b2.isEmpty()) {
                val outBundle3 = outBundle ?: j0_2.G()
                outBundle = outBundle3
                val size = b2.size
                val id = IntArray(size)
                val id3 = ArrayList<String>()
                var id5 = 0
                // Fills a parallel IntArray and string list in map iteration order. For example,
                // {5 to "a", 7 to null} gives [5, 7] and ["a", ""], so a null state id is saved as
                // an empty string.
                for (id6 in b2.entries) {
                    val destinationId = (id6.key as Number).toInt()
                    val stateId = (id6.value as String?) ?: ""
                    val id4 = id5 + 1
                    id[id5] = destinationId
                    id3.add(stateId)
                    id5 = id4
                }
                outBundle3.putIntArray("android-support-nav:controller:backStackDestIds", id)
                BundleHelper.putStringList(outBundle3, "android-support-nav:controller:backStackIds", id3)
            }
            val backStackStates = controller.backStackStates
            if (!backStackStates.isEmpty()) {
                val outBundle4 = outBundle ?: j0_2.G()
                outBundle = outBundle4
                val backStackStateNames = ArrayList<String>()
                // Each saved stack is stored under a key ending in its name, and the name list
                // written after the loop lets the names be enumerated when the bundle is read
                // back.
                for ((key3, value3) in backStackStates) {
                    val states = value3 as EntryList<*>
                    backStackStateNames.add(key3)
                    val stateList = ArrayList<Bundle>()
                    for (entryState in states) {
                        val record = (entryState as NavState).record
                        val outputBundle = j0_2.G()
                        BundleHelper.putString(outputBundle, "nav-entry-state:id", record.id)
                        outputBundle.putInt("nav-entry-state:destination-id", record.destinationId)
                        // As with live entries, missing arguments become a bundle from j0_2.G() so
                        // the args key always exists.
                        val bundle = record.args ?: j0_2.G()
                        BundleHelper.putBundle(outputBundle, "nav-entry-state:args", bundle)
                        BundleHelper.putBundle(outputBundle, "nav-entry-state:saved-state", record.savedState)
                        stateList.add(outputBundle)
                    }
                    outBundle4.putParcelableArrayList("android-support-nav:controller:backStackStates:$key3", stateList)
                }
                BundleHelper.putStringList(outBundle4, "android-support-nav:controller:backStackStates", backStackStateNames)
            }
            // The flag is written only when it is true, so an absent key means false.
            if (item.deepLinkHandled) {
                val outBundle5 = outBundle ?: j0_2.G()
                outBundle = outBundle5
                outBundle5.putBoolean("android-support-nav:controller:deepLinkHandled", item.deepLinkHandled)
            }
            outBundle
        }
        9 -> {
            // Only checks the argument types and touches IppClient.Companion; the result is always
            // Unit.
            p1 as Long
            p2 as Long
            IppClient.Companion
            Unit
        }
        10 -> {
            p1 as ComposeHost
            p2 as Int
            SignInScreenKt.SignInBackground(p1, ChangeFlags.update(1))
            Unit
        }
        11 -> {
            p1 as ComposeHost
            p2 as Int
            AppUtils.SectionDivider(p1, ChangeFlags.update(1))
            Unit
        }
        12 -> {
            p1 as ComposeHost
            p2 as Int
            OrderComponents.Placeholder(p1, ChangeFlags.update(1))
            Unit
        }
        13 -> {
            val acc = p1 as String
            val element = p2 as ContextElement
            // Joins element strings with ", ": folding A then B from an empty string gives "A" and
            // then "A, B".
            if (acc.length == 0) element.toString() else acc + ", " + element
        }
        14 -> {
            // Adds an element to a context, keeping the interceptor last
            p1 as CoroutineContextHolder
            p2 as ContextElement
            val element = p2
            // Removing the element's key first means a new element replaces any existing one with
            // the same key instead of duplicating it.
            val minusKey = p1.minusKey(element.key)
            // When nothing else is left, the element alone is the result and no LinkedContext is
            // made.
            if (minusKey === EmptyContext) {
                element
            } else {
                val interceptor = minusKey.get(InterceptorKey) as InterceptorElement?
                if (interceptor == null) {
                    LinkedContext(element, minusKey)
                } else {
                    val left = minusKey.minusKey(InterceptorKey)
                    if (left === EmptyContext) LinkedContext(interceptor, element) else LinkedContext(interceptor, LinkedContext(element, left))
                }
            }
        }
        15 -> {
            val v = p1 as Classifiable
            val types = p2 as List<*>
            // The !! throws if the lookup returns null, so the types list must resolve.
            val serializers = SerializersKt.d(Registrars.empty, types, true)!!
            SerializersKt.a(v, serializers, TypeArgsProvider(1, types))
        }
        16 -> {
            val v = p1 as Classifiable
            val types = p2 as List<*>
            val serializers = SerializersKt.d(Registrars.empty, types, true)!!
            // Differs from kind 15 only in the TypeArgsProvider argument and in the wrapping
            // below. A null serializer passes through as null without being wrapped.
            val serializer: KSerializer<*>? = SerializersKt.a(v, serializers, TypeArgsProvider(2, types))
            if (serializer != null) BuiltinSerializersKt.b(serializer) else null
        }
        17 -> {
            p1 as ComposeHost
            p2 as Int
            AppUtils.SecurityBadges(p1, ChangeFlags.update(1))
            Unit
        }
        18 -> {
            p1 as ComposeHost
            p2 as Int
            AppUtils.EmptySpacer(p1, ChangeFlags.update(1))
            Unit
        }
        19 -> {
            p1 as ComposeHost
            p2 as Int
            AppUtils.FeatureList(p1, ChangeFlags.update(1))
            Unit
        }
        20 -> {
            p1 as ComposeHost
            p2 as Int
            // Same UI-call pattern as the other host branches, with the integer argument cast and
            // then unused.
            j0_2.r(p1, ChangeFlags.update(1))
            Unit
        }
        21 -> {
            p1 as ComposeHost
            p2 as Int
            ComposeScreens.showBanner(p1, ChangeFlags.update(1))
            Unit
        }
        22 -> {
            p1 as ComposeHost
            p2 as Int
            ComposeScreens.showDivider(p1, ChangeFlags.update(1))
            Unit
        }
        23 -> {
            p1 as ComposeHost
            p2 as Int
            ComposeScreens.showStatsRow(p1, ChangeFlags.update(1))
            Unit
        }
        24 -> {
            p1 as ComposeHost
            p2 as Int
            CardUiKt.Loader(p1, ChangeFlags.update(1))
            Unit
        }
        25 -> {
            p1 as ComposeHost
            p2 as Int
            CardUiKt.Skeleton(p1, ChangeFlags.update(1))
            Unit
        }
        26 -> {
            p1 as ComposeHost
            p2 as Int
            PrintScreensKt.ShowLoadingSpinner(p1, ChangeFlags.update(1))
            Unit
        }
        27 -> {
            p1 as ComposeHost
            p2 as Int
            PrintScreensKt.LoadingIndicator(p1, ChangeFlags.update(1))
            Unit
        }
        28 -> {
            p1 as ComposeHost
            p2 as Int
            AccountComponents.showPrintProgress(p1, ChangeFlags.update(1))
            Unit
        }
        else -> {
            // Fallback branch for every kind without its own case, following the same
            // host-and-flags call pattern.
            p1 as ComposeHost
            p2 as Int
            ReferralScreens.Header(p1, ChangeFlags.update(1))
            Unit
        }
    }
}

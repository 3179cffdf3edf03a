/*
 * Builds the session flows for the profile: userFlow comes from a channel flow fed by
 * ProfileProducer and turned into a state flow. Each balance flow maps the backing store's data
 * through its own SharedCallbackHandler. Every store lookup goes through getProfileDataStore and
 * two casts, so a store of any other type throws ClassCastException while the object is being
 * constructed.
 */
package app.persistence

import android.content.Context
import app.channels.OverflowPolicy
import app.coroutines.EmptyContext
import app.persistence.ProfileStore
import app.flow.ChannelFlow
import app.flow.MappedFlow
import app.flow.StateFlowFactory
import app.preferences.PreferenceKey
import app.profile.ProfileProducer
import app.storage.BackingStore

class UserSessionCache(val context: Context) {
    val userFlow = SessionFlow(
        StateFlowFactory.create(ChannelFlow(ProfileProducer(context, null), EmptyContext, -2, OverflowPolicy.SUSPEND)),
        0
    )
    val cachedBalancePointsFlow: PreferenceValueFlow
    val cachedBalancePaiseFlow: PreferenceValueFlow

    /**
     * The store is looked up and cast three times, once per flow, in the order written, so a
     * failed cast surfaces before either balance flow is assigned.
     */
    init {
        // Built for its side effects only; the result is not kept.
        PreferenceValueFlow(
            MappedFlow(((getProfileDataStore(context) as ProfileStore).delegate as BackingStore).data(), SharedCallbackHandler(3, 3, null)),
            2
        )
        cachedBalancePointsFlow = PreferenceValueFlow(
            MappedFlow(((getProfileDataStore(context) as ProfileStore).delegate as BackingStore).data(), SharedCallbackHandler(3, 2, null)),
            3
        )
        cachedBalancePaiseFlow = PreferenceValueFlow(
            MappedFlow(((getProfileDataStore(context) as ProfileStore).delegate as BackingStore).data(), SharedCallbackHandler(3, 1, null)),
            4
        )
    }

    companion object {
        val RememberedEmailKey = PreferenceKey<String>("remembered_email")
        val CachedUserIdKey = PreferenceKey<String>("cached_user_id")
        val CachedUserNameKey = PreferenceKey<String>("cached_user_name")
        val CachedUserEmailKey = PreferenceKey<String>("cached_user_email")
        val CachedUserPhoneKey = PreferenceKey<String>("cached_user_phone")
        val CachedMemberSinceKey = PreferenceKey<String>("cached_member_since")
        val CachedBalancePointsKey = PreferenceKey<Int>("cached_balance_points")
        val CachedBalancePaiseKey = PreferenceKey<Int>("cached_balance_paise")
    }
}

/*
 * Produces one fixed value per instance, chosen by the constructor index that invoke switches on.
 * Index 0 throws, a few indices return plain values, one builds a saved-state object and one
 * builds a view-model factory. The rest return list or map serializers for a given element
 * serializer. Many branches first read a Kotlin companion object, which makes the JVM initialize
 * that class before the serializer is built. The lifecycle-owner local in LifecycleOwnerLocal.kt
 * uses index 0 as its fallback, so reading that local without a provider fails.
 */
package app.actions

import androidx.lifecycle.StorableSavedState
import app.ipp.IppClient
import app.navigation.SavedHandleHolder
import app.serializers.ElementCollectionSerializer
import app.serializers.KeyValueSerializer
import app.serializers.TextSerializer
import com.zaltevik.core.data.remote.dto.AvailableCouponsResponseDto
import com.zaltevik.core.data.remote.dto.CouponDto
import com.zaltevik.core.data.remote.dto.CreateIssueRequest
import com.zaltevik.core.data.remote.dto.EligibleOrderDto
import com.zaltevik.core.data.remote.dto.EligibleOrdersResponse
import com.zaltevik.core.data.remote.dto.ErrorDto
import com.zaltevik.core.data.remote.dto.IssueActivityDto
import com.zaltevik.core.data.remote.dto.IssueAttachmentDto
import com.zaltevik.core.data.remote.dto.IssueCatalogResponse
import com.zaltevik.core.data.remote.dto.IssueCategoryDto
import com.zaltevik.core.data.remote.dto.IssueDto
import com.zaltevik.core.data.remote.dto.IssueMessageDto
import com.zaltevik.core.data.remote.dto.IssuePriorityDto
import com.zaltevik.core.data.remote.dto.IssueRefundDto
import com.zaltevik.core.data.remote.dto.IssuesResponse
import com.zaltevik.core.data.remote.dto.LiveQueueItemDto
import com.zaltevik.core.data.remote.dto.MyRatingDto
import com.zaltevik.core.data.remote.dto.MyRatingsResponse
import com.zaltevik.core.data.remote.dto.PointsResponse
import com.zaltevik.core.data.remote.dto.PointsTransactionDto
import com.zaltevik.core.data.remote.dto.PrinterDto
import com.zaltevik.core.data.remote.dto.PrinterLiveQueueDto
import com.zaltevik.core.data.remote.dto.PrintersListResponseDto
import com.zaltevik.core.data.remote.dto.RateAllSuggestionDto
import com.zaltevik.core.data.remote.dto.RatingOrderLinkDto
import com.zaltevik.core.data.remote.dto.RefereeDto
import com.zaltevik.core.data.remote.dto.ReferralSummaryDto
import com.zaltevik.core.data.remote.dto.ReportableJobDto
import com.zaltevik.core.data.remote.dto.ReportableJobsResponse
import com.zaltevik.core.data.remote.dto.VendorOrderGroupDto
import com.zaltevik.feature.update.model.VersionInfo
import initializers.InitializerFunction
import owners.ViewModelStoreOwners
import ui.Action
import viewmodel.ViewModelFactoryBuilder

// Bodies of several small no-argument lambdas, selected by index.
class SerializerProvider(val index: Int) : Action {
    /**
     * The result depends only on index, and the return type is Any?, so each caller has to cast to
     * whatever its own index produces; a mismatched index surfaces as a ClassCastException at that
     * cast, not here.
     */
    override fun invoke(): Any? {
        return when (index) {
            // error() throws IllegalStateException with this message, so index 0 never returns a
            // value; this is what reading LocalLifecycleOwner without a provided owner runs into.
            0 -> error("CompositionLocal LocalLifecycleOwner not present")
            1 -> {
                // The value read here is discarded and the branch evaluates to null, so callers of
                // index 1 always get null.
                ViewModelStoreOwners.localScope
                null
            }
            2 -> {
                VersionInfo.Companion
                ElementCollectionSerializer(TextSerializer, 0)
            }
            // Every call creates a new StorableSavedState, so no instance is shared between calls
            // with index 3.
            3 -> StorableSavedState()
            4 -> {
                // A new builder and factory are made on each call; the one initializer is
                // registered under SavedHandleHolder's class before build(), so the built factory
                // includes it.
                val builder = ViewModelFactoryBuilder(0)
                val initializer = InitializerFunction(29)
                builder.addInitializer(SavedHandleHolder::class, initializer)
                builder.build()
            }
            5 -> {
                // Only the class initialization from this read happens; the branch result is the
                // constant false, the counterpart of index 6.
                IppClient.Companion
                false
            }
            // Index 6 returns true with no other work done.
            6 -> true
            7 -> {
                AvailableCouponsResponseDto.Companion
                ElementCollectionSerializer(CouponDto.serializer(), 0)
            }
            8 -> {
                CreateIssueRequest.Companion
                ElementCollectionSerializer(TextSerializer, 0)
            }
            9 -> {
                CreateIssueRequest.Companion
                // Inside run, this is TextSerializer, so the map serializer uses the same
                // serializer for keys and values, for example a map of string keys to string
                // values.
                TextSerializer.run { KeyValueSerializer(this, this, 1) }
            }
            10 -> {
                EligibleOrdersResponse.Companion
                ElementCollectionSerializer(EligibleOrderDto.serializer(), 0)
            }
            11 -> {
                EligibleOrdersResponse.Companion
                ElementCollectionSerializer(VendorOrderGroupDto.serializer(), 0)
            }
            12 -> {
                ErrorDto.Companion
                // Same key and value construction as index 9, but reached after touching
                // ErrorDto's companion instead of CreateIssueRequest's.
                TextSerializer.run { KeyValueSerializer(this, this, 1) }
            }
            13 -> {
                IssueCatalogResponse.Companion
                ElementCollectionSerializer(IssueCategoryDto.serializer(), 0)
            }
            14 -> {
                IssueCatalogResponse.Companion
                ElementCollectionSerializer(IssuePriorityDto.serializer(), 0)
            }
            15 -> {
                IssueDto.Companion
                // Indices 15 to 18 all touch IssueDto's companion and differ only in the element
                // serializer: attachments, messages, activity and refunds.
                ElementCollectionSerializer(IssueAttachmentDto.serializer(), 0)
            }
            16 -> {
                IssueDto.Companion
                ElementCollectionSerializer(IssueMessageDto.serializer(), 0)
            }
            17 -> {
                IssueDto.Companion
                ElementCollectionSerializer(IssueActivityDto.serializer(), 0)
            }
            18 -> {
                IssueDto.Companion
                ElementCollectionSerializer(IssueRefundDto.serializer(), 0)
            }
            19 -> {
                IssuesResponse.Companion
                ElementCollectionSerializer(IssueDto.serializer(), 0)
            }
            20 -> {
                MyRatingDto.Companion
                ElementCollectionSerializer(TextSerializer, 0)
            }
            21 -> {
                MyRatingDto.Companion
                ElementCollectionSerializer(RatingOrderLinkDto.serializer(), 0)
            }
            22 -> {
                MyRatingsResponse.Companion
                ElementCollectionSerializer(MyRatingDto.serializer(), 0)
            }
            23 -> {
                PointsResponse.Companion
                ElementCollectionSerializer(PointsTransactionDto.serializer(), 0)
            }
            24 -> {
                PrinterDto.Companion
                ElementCollectionSerializer(TextSerializer, 0)
            }
            25 -> {
                PrinterLiveQueueDto.Companion
                ElementCollectionSerializer(LiveQueueItemDto.serializer(), 0)
            }
            26 -> {
                PrintersListResponseDto.Companion
                ElementCollectionSerializer(PrinterDto.serializer(), 0)
            }
            27 -> {
                RateAllSuggestionDto.Companion
                ElementCollectionSerializer(TextSerializer, 0)
            }
            28 -> {
                ReferralSummaryDto.Companion
                ElementCollectionSerializer(RefereeDto.serializer(), 0)
            }
            else -> {
                // The else branch takes every index not matched above, including negatives and
                // anything past 28, so SerializerProvider(29) or SerializerProvider(-1) both
                // return the ReportableJobDto list serializer.
                ReportableJobsResponse.Companion
                ElementCollectionSerializer(ReportableJobDto.serializer(), 0)
            }
        }
    }
}

/*
 * Declares the app's HTTP API as one annotated interface. Each method names a verb and a relative
 * path, fills {placeholders} from @Path arguments, adds @Query parameters and sends an @Body
 * object as the request. Every method takes a continuation as its last parameter and returns
 * Object, so it is called as a suspending function that completes with a Response wrapper carrying
 * both the HTTP status and the parsed body. The endpoints fall into auth, profile, saved printers
 * and jobs, printer lookup, share links, issues, coupons, points and rewards, ratings and
 * documents. No state is shared between calls.
 */
package app.network;

import V7.Response;

import W7.Body;
import W7.DELETE;
import W7.GET;
import W7.Multipart;
import W7.PATCH;
import W7.POST;
import W7.PUT;
import W7.Part;
import W7.Path;
import W7.Query;
import W7.Streaming;

import app.core2.Unit;

import g7.Continuation;

import com.zaltevik.core.data.remote.dto.AppConfigDto;
import com.zaltevik.core.data.remote.dto.AppProfileDto;
import com.zaltevik.core.data.remote.dto.ApplyReferralRequest;
import com.zaltevik.core.data.remote.dto.ApplyReferralResponse;
import com.zaltevik.core.data.remote.dto.AuthResponse;
import com.zaltevik.core.data.remote.dto.AvailableCouponsResponseDto;
import com.zaltevik.core.data.remote.dto.CancelJobResponseDto;
import com.zaltevik.core.data.remote.dto.CreateIssueRequest;
import com.zaltevik.core.data.remote.dto.DevicePrintJobDto;
import com.zaltevik.core.data.remote.dto.DocumentUploadResponseDto;
import com.zaltevik.core.data.remote.dto.GoogleLoginRequest;
import com.zaltevik.core.data.remote.dto.IssueCatalogResponse;
import com.zaltevik.core.data.remote.dto.IssueResponse;
import com.zaltevik.core.data.remote.dto.IssuesResponse;
import com.zaltevik.core.data.remote.dto.JobQueueStatusDto;
import com.zaltevik.core.data.remote.dto.LegacyQrRequestDto;
import com.zaltevik.core.data.remote.dto.MeResponse;
import com.zaltevik.core.data.remote.dto.MessageResponse;
import com.zaltevik.core.data.remote.dto.MyRatingsResponse;
import com.zaltevik.core.data.remote.dto.PointsResponse;
import com.zaltevik.core.data.remote.dto.PrintReconcileRequest;
import com.zaltevik.core.data.remote.dto.PrintReconcileResponse;
import com.zaltevik.core.data.remote.dto.PrinterDto;
import com.zaltevik.core.data.remote.dto.PrinterEnvelopeDto;
import com.zaltevik.core.data.remote.dto.PrinterLiveQueueDto;
import com.zaltevik.core.data.remote.dto.PrinterPatchRequest;
import com.zaltevik.core.data.remote.dto.PrintersListResponseDto;
import com.zaltevik.core.data.remote.dto.ProfilePatchRequest;
import com.zaltevik.core.data.remote.dto.ProfilePhotoDto;
import com.zaltevik.core.data.remote.dto.RedeemGrantRequestDto;
import com.zaltevik.core.data.remote.dto.RedeemGrantResponseDto;
import com.zaltevik.core.data.remote.dto.ReferralSummaryDto;
import com.zaltevik.core.data.remote.dto.ReopenIssueRequest;
import com.zaltevik.core.data.remote.dto.ReorderRequest;
import com.zaltevik.core.data.remote.dto.ReorderResponse;
import com.zaltevik.core.data.remote.dto.ReportPrintResultRequestDto;
import com.zaltevik.core.data.remote.dto.ReportPrintResultResponseDto;
import com.zaltevik.core.data.remote.dto.ReportableJobsResponse;
import com.zaltevik.core.data.remote.dto.RewardCardDto;
import com.zaltevik.core.data.remote.dto.RewardsWalletSummaryDto;
import com.zaltevik.core.data.remote.dto.SavePrinterRequest;
import com.zaltevik.core.data.remote.dto.SavedDocumentsResponseDto;
import com.zaltevik.core.data.remote.dto.SavedPrinterDto;
import com.zaltevik.core.data.remote.dto.ScratchCampaignDto;
import com.zaltevik.core.data.remote.dto.ScratchCardsResponseDto;
import com.zaltevik.core.data.remote.dto.ScratchRevealResponseDto;
import com.zaltevik.core.data.remote.dto.ShareClaimRequestDto;
import com.zaltevik.core.data.remote.dto.ShareClaimResultDto;
import com.zaltevik.core.data.remote.dto.ShareCreateRequestDto;
import com.zaltevik.core.data.remote.dto.ShareLinkCreatedDto;
import com.zaltevik.core.data.remote.dto.ShareLinksResponseDto;
import com.zaltevik.core.data.remote.dto.ShareOutcomeDto;
import com.zaltevik.core.data.remote.dto.ShareOutcomeResultDto;
import com.zaltevik.core.data.remote.dto.ShareRevokeResultDto;
import com.zaltevik.core.data.remote.dto.SharedPrintRequestDto;
import com.zaltevik.core.data.remote.dto.SpendPointsRequest;
import com.zaltevik.core.data.remote.dto.StagedAttachmentResponse;
import com.zaltevik.core.data.remote.dto.SubmitPrintFeedbackRequest;
import com.zaltevik.core.data.remote.dto.SubmitRatingRequest;
import com.zaltevik.core.data.remote.dto.TopUpRequest;
import com.zaltevik.core.data.remote.dto.TopUpResponse;
import com.zaltevik.core.data.remote.dto.ValidateCouponRequest;
import com.zaltevik.core.data.remote.dto.ValidateCouponResponseDto;
import com.zaltevik.core.data.remote.dto.VerifyNativeRequest;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public interface AppApiService {
    /**
     * The body comes back untyped, so a caller can judge reachability from the status alone
     * without parsing any DTO.
     */
    @GET("health")
    Object checkHealth(Continuation<? super Response<ResponseBody>> continuation);

    @POST("api/auth/google")
    Object loginWithGoogle(@Body GoogleLoginRequest googleLoginRequest, Continuation<? super Response<AuthResponse>> continuation);

    /**
     * GET and DELETE share the path api/auth/me, so the verb alone decides whether the current
     * account is read or removed.
     */
    @GET("api/auth/me")
    Object getMe(Continuation<? super Response<MeResponse>> continuation);

    /**
     * The Unit body type means nothing useful is parsed, so success is judged from the response
     * status.
     */
    @DELETE("api/auth/me")
    Object deleteCurrentUser(Continuation<? super Response<Unit>> continuation);

    @GET("api/config")
    Object getAppConfig(Continuation<? super Response<AppConfigDto>> continuation);

    @GET("api/app/profile")
    Object getAppProfile(Continuation<? super Response<AppProfileDto>> continuation);

    /**
     * The reply is an AppProfileDto, the same type getAppProfile returns, so a caller can replace
     * its copy of the profile straight from the PATCH result.
     */
    @PATCH("api/app/profile")
    Object updateProfile(@Body ProfilePatchRequest profilePatchRequest, Continuation<? super Response<AppProfileDto>> continuation);

    @GET("api/app/profile/photo")
    @Streaming
    Object getProfilePhoto(Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Uses PUT on the same path that getProfilePhoto reads. The caller builds the single multipart
     * Part, including its field name, file name and media type.
     */
    @Multipart
    @PUT("api/app/profile/photo")
    Object uploadProfilePhoto(@Part MultipartBody.Part part, Continuation<? super Response<ProfilePhotoDto>> continuation);

    /**
     * The list arrives bare, with no envelope, unlike getPrinters, which wraps its printers in
     * PrintersListResponseDto.
     */
    @GET("api/app/printers")
    Object getSavedPrinters(Continuation<? super Response<List<SavedPrinterDto>>> continuation);

    /**
     * Unlike update and delete, no id goes in the path here. The stored SavedPrinterDto is
     * returned.
     */
    @PUT("api/app/printers")
    Object savePrinter(@Body SavePrinterRequest savePrinterRequest, Continuation<? super Response<SavedPrinterDto>> continuation);

    /**
     * Update and delete both address a saved printer by the id held in the saved list, and update
     * returns the modified record.
     */
    @PATCH("api/app/printers/{id}")
    Object updatePrinter(@Path("id") String id, @Body PrinterPatchRequest printerPatchRequest, Continuation<? super Response<SavedPrinterDto>> continuation);

    @DELETE("api/app/printers/{id}")
    Object deletePrinter(@Path("id") String id, Continuation<? super Response<Unit>> continuation);

    /**
     * limit is a primitive int, so it is always sent and cannot be omitted; for example, limit 20
     * yields api/app/jobs?limit=20.
     */
    @GET("api/app/jobs")
    Object getPrintJobs(@Query("limit") int limit, Continuation<? super Response<List<DevicePrintJobDto>>> continuation);

    /**
     * PUT sends the whole DevicePrintJobDto under the given id and receives the stored job back.
     */
    @PUT("api/app/jobs/{id}")
    Object updatePrintJob(@Path("id") String id, @Body DevicePrintJobDto devicePrintJobDto, Continuation<? super Response<DevicePrintJobDto>> continuation);

    @POST("api/points/print-reconcile")
    Object reconcilePrints(@Body PrintReconcileRequest printReconcileRequest, Continuation<? super Response<PrintReconcileResponse>> continuation);

    @GET("api/printers")
    Object getPrinters(Continuation<? super Response<PrintersListResponseDto>> continuation);

    /**
     * A printer can be reached three ways: by a token in the path (here), by a code as a query
     * parameter, or by a legacy QR payload in a POST body. The token and legacy forms return
     * PrinterEnvelopeDto, while the code form returns a bare PrinterDto.
     */
    @GET("api/printers/resolve/{token}")
    Object resolvePrinterToken(@Path("token") String token, Continuation<? super Response<PrinterEnvelopeDto>> continuation);

    /**
     * A code of AB12, for example, is sent as api/printers/resolve?code=AB12.
     */
    @GET("api/printers/resolve")
    Object resolvePrinterByCode(@Query("code") String code, Continuation<? super Response<PrinterDto>> continuation);

    @POST("api/printers/resolve-legacy")
    Object resolveLegacyPrinter(@Body LegacyQrRequestDto legacyQrRequestDto, Continuation<? super Response<PrinterEnvelopeDto>> continuation);

    /**
     * Both queue calls are read-only GETs. One asks about a single job by its id, and the other
     * asks about a printer's current queue by printer id.
     */
    @GET("api/print-jobs/{id}/queue-status")
    Object getJobQueueStatus(@Path("id") String id, Continuation<? super Response<JobQueueStatusDto>> continuation);

    @GET("api/print-jobs/live-queue/{printerId}")
    Object getLivePrinterQueue(@Path("printerId") String printerId, Continuation<? super Response<PrinterLiveQueueDto>> continuation);

    /**
     * The job id goes in the path and the outcome goes in the request body. Cancel and redeem use
     * the same {id} slot under api/print-jobs, and only redeem also sends a body.
     */
    @POST("api/print-jobs/{id}/result")
    Object reportPrintResult(@Path("id") String id, @Body ReportPrintResultRequestDto reportPrintResultRequestDto, Continuation<? super Response<ReportPrintResultResponseDto>> continuation);

    @POST("api/print-jobs/{id}/cancel")
    Object cancelPrintJob(@Path("id") String id, Continuation<? super Response<CancelJobResponseDto>> continuation);

    @POST("api/print-jobs/{id}/redeem")
    Object redeemPrintGrant(@Path("id") String id, @Body RedeemGrantRequestDto redeemGrantRequestDto, Continuation<? super Response<RedeemGrantResponseDto>> continuation);

    /**
     * Share links are created and revoked by id but resolved, claimed and reported on by token.
     * The id and the token are different keys and must not be swapped.
     */
    @POST("api/share-links")
    Object createShareLink(@Body ShareCreateRequestDto shareCreateRequestDto, Continuation<? super Response<ShareLinkCreatedDto>> continuation);

    @GET("api/share-links")
    Object getShareLinks(Continuation<? super Response<ShareLinksResponseDto>> continuation);

    @POST("api/share-links/{id}/revoke")
    Object revokeShareLink(@Path("id") String id, Continuation<? super Response<ShareRevokeResultDto>> continuation);

    /**
     * Resolving only reads the shared request. Claim, printed and failed each post against the
     * same token.
     */
    @GET("api/share-links/resolve/{token}")
    Object resolveShareLink(@Path("token") String token, Continuation<? super Response<SharedPrintRequestDto>> continuation);

    @POST("api/share-links/{token}/claim")
    Object claimShareLink(@Path("token") String token, @Body ShareClaimRequestDto shareClaimRequestDto, Continuation<? super Response<ShareClaimResultDto>> continuation);

    /**
     * Printed and failed take the same ShareOutcomeDto body and return the same result type, so
     * only the path segment tells the server which outcome happened.
     */
    @POST("api/share-links/{token}/printed")
    Object markSharePrinted(@Path("token") String token, @Body ShareOutcomeDto shareOutcomeDto, Continuation<? super Response<ShareOutcomeResultDto>> continuation);

    @POST("api/share-links/{token}/failed")
    Object reportShareFailed(@Path("token") String token, @Body ShareOutcomeDto shareOutcomeDto, Continuation<? super Response<ShareOutcomeResultDto>> continuation);

    @POST("api/orders/from-temp")
    Object reorderFromTemp(@Body ReorderRequest reorderRequest, Continuation<? super Response<ReorderResponse>> continuation);

    @GET("api/issues/categories")
    Object getIssueCategories(Continuation<? super Response<IssueCatalogResponse>> continuation);

    /**
     * The status String is passed through unchanged as the status query parameter.
     */
    @GET("api/issues")
    Object getIssues(@Query("status") String status, Continuation<? super Response<IssuesResponse>> continuation);

    @GET("api/issues/reportable-jobs")
    Object getReportableJobs(Continuation<? super Response<ReportableJobsResponse>> continuation);

    @POST("api/issues")
    Object createIssue(@Body CreateIssueRequest createIssueRequest, Continuation<? super Response<IssueResponse>> continuation);

    @GET("api/issues/{id}")
    Object getIssue(@Path("id") String id, Continuation<? super Response<IssueResponse>> continuation);

    /**
     * Reopen needs a ReopenIssueRequest body, while confirm and cancel send only the id in the
     * path. All three return the updated IssueResponse.
     */
    @POST("api/issues/{id}/reopen")
    Object reopenIssue(@Path("id") String id, @Body ReopenIssueRequest reopenIssueRequest, Continuation<? super Response<IssueResponse>> continuation);

    @POST("api/issues/{id}/confirm")
    Object confirmIssue(@Path("id") String id, Continuation<? super Response<IssueResponse>> continuation);

    @POST("api/issues/{id}/cancel")
    Object cancelIssue(@Path("id") String id, Continuation<? super Response<IssueResponse>> continuation);

    /**
     * The id here is an attachment id under the attachments path, not an issue id. Upload returns
     * a StagedAttachmentResponse.
     */
    @DELETE("api/issues/attachments/{id}")
    Object deleteIssueAttachment(@Path("id") String id, Continuation<? super Response<Unit>> continuation);

    @Multipart
    @POST("api/issues/attachments")
    Object uploadIssueAttachment(@Part MultipartBody.Part part, Continuation<? super Response<StagedAttachmentResponse>> continuation);

    /**
     * Amounts travel as an int in paise: a subtotal of 149.50 rupees is sent as
     * subtotalPaise=14950. An int holds at most 2,147,483,647 paise.
     */
    @GET("api/coupons/available")
    Object getAvailableCoupons(@Query("subtotalPaise") int subtotalPaise, Continuation<? super Response<AvailableCouponsResponseDto>> continuation);

    @POST("api/coupons/validate")
    Object validateCoupon(@Body ValidateCouponRequest validateCouponRequest, Continuation<? super Response<ValidateCouponResponseDto>> continuation);

    /**
     * Takes the same query and returns the same AvailableCouponsResponseDto as
     * getAvailableCoupons, but under api/rewards.
     */
    @GET("api/rewards/coupons")
    Object getRewardCoupons(@Query("subtotalPaise") int subtotalPaise, Continuation<? super Response<AvailableCouponsResponseDto>> continuation);

    @GET("api/points")
    Object getPoints(Continuation<? super Response<PointsResponse>> continuation);

    /**
     * Spend and verify-native both answer with PointsResponse, the type getPoints returns, so the
     * caller gets the points state back in one round trip. Top-up returns its own TopUpResponse
     * instead.
     */
    @POST("api/points/spend")
    Object spendPoints(@Body SpendPointsRequest spendPointsRequest, Continuation<? super Response<PointsResponse>> continuation);

    @POST("api/points/topup")
    Object topUpPoints(@Body TopUpRequest topUpRequest, Continuation<? super Response<TopUpResponse>> continuation);

    @POST("api/points/verify-native")
    Object verifyNativePoints(@Body VerifyNativeRequest verifyNativeRequest, Continuation<? super Response<PointsResponse>> continuation);

    @GET("api/rewards/wallet")
    Object getRewardsWallet(Continuation<? super Response<RewardsWalletSummaryDto>> continuation);

    @GET("api/rewards/cards")
    Object getRewardCards(Continuation<? super Response<List<RewardCardDto>>> continuation);

    @GET("api/scratch/campaign")
    Object getScratchCampaign(Continuation<? super Response<ScratchCampaignDto>> continuation);

    @GET("api/scratch/cards")
    Object getScratchCards(Continuation<? super Response<ScratchCardsResponseDto>> continuation);

    /**
     * Scratch answers with no usable body, while reveal returns a ScratchRevealResponseDto. Both
     * take the card id in the path.
     */
    @POST("api/scratch/cards/{id}/scratch")
    Object scratchCard(@Path("id") String id, Continuation<? super Response<Unit>> continuation);

    @POST("api/scratch/cards/{id}/reveal")
    Object revealScratchCard(@Path("id") String id, Continuation<? super Response<ScratchRevealResponseDto>> continuation);

    @GET("api/referrals/me")
    Object getReferralSummary(Continuation<? super Response<ReferralSummaryDto>> continuation);

    @POST("api/referrals/apply")
    Object applyReferral(@Body ApplyReferralRequest applyReferralRequest, Continuation<? super Response<ApplyReferralResponse>> continuation);

    /**
     * Order ratings are keyed by orderId in the path. Print feedback has no path id, so everything
     * it refers to travels in its request body.
     */
    @POST("api/ratings/orders/{orderId}")
    Object submitOrderRating(@Path("orderId") String orderId, @Body SubmitRatingRequest submitRatingRequest, Continuation<? super Response<MessageResponse>> continuation);

    @POST("api/ratings/prints")
    Object submitPrintFeedback(@Body SubmitPrintFeedbackRequest submitPrintFeedbackRequest, Continuation<? super Response<MessageResponse>> continuation);

    @GET("api/ratings/mine")
    Object getMyRatings(Continuation<? super Response<MyRatingsResponse>> continuation);

    @GET("api/documents/saved")
    Object getSavedDocuments(Continuation<? super Response<SavedDocumentsResponseDto>> continuation);

    /**
     * As with the other uploads, the caller builds the single Part. The reply describes the stored
     * document.
     */
    @Multipart
    @POST("api/documents/upload")
    Object uploadDocument(@Part MultipartBody.Part part, Continuation<? super Response<DocumentUploadResponseDto>> continuation);

    /**
     * format and pageRange are Strings sent as query parameters. The file streams back as a raw
     * ResponseBody that the caller must close.
     */
    @GET("api/documents/{id}/file")
    @Streaming
    Object downloadDocument(@Path("id") String id, @Query("format") String format, @Query("pageRange") String pageRange, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Takes two path placeholders, the share token and a document id inside that share; for
     * example, token t1 and document d9 give api/share-links/t1/documents/d9/content.
     */
    @GET("api/share-links/{token}/documents/{documentId}/content")
    @Streaming
    Object getSharedDocumentContent(@Path("token") String token, @Path("documentId") String documentId, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Deletion here is a POST to a /delete path rather than the DELETE verb used for printers and
     * issue attachments, and it answers with a MessageResponse.
     */
    @POST("api/documents/{id}/delete")
    Object deleteDocument(@Path("id") String id, Continuation<? super Response<MessageResponse>> continuation);
}

/*
 * Declares the app's backend HTTP API as one Retrofit interface; Retrofit builds its
 * implementation at runtime from these annotations, so there is no hand-written client code to
 * keep in step. The endpoints group by path prefix: health, auth and config; the app's own
 * profile, saved printers and job records under api/app; printer lookup; print-job queue, results
 * and grants; share links; issues and their attachments; coupons, points, rewards and scratch
 * cards; referrals; ratings; and documents. Some endpoints under different prefixes reuse one DTO
 * type, so callers can share parsing for them. For example, getAvailableCoupons and
 * getRewardCoupons both yield AvailableCouponsResponseDto, and getPoints, spendPoints and
 * verifyNativePoints all yield PointsResponse. The interface holds no state; the base URL and body
 * converters come from the Retrofit instance that creates it.
 */
package app.network

import com.zaltevik.core.data.remote.dto.AppConfigDto
import com.zaltevik.core.data.remote.dto.AppProfileDto
import com.zaltevik.core.data.remote.dto.ApplyReferralRequest
import com.zaltevik.core.data.remote.dto.ApplyReferralResponse
import com.zaltevik.core.data.remote.dto.AuthResponse
import com.zaltevik.core.data.remote.dto.AvailableCouponsResponseDto
import com.zaltevik.core.data.remote.dto.CancelJobResponseDto
import com.zaltevik.core.data.remote.dto.CreateIssueRequest
import com.zaltevik.core.data.remote.dto.DevicePrintJobDto
import com.zaltevik.core.data.remote.dto.DocumentUploadResponseDto
import com.zaltevik.core.data.remote.dto.GoogleLoginRequest
import com.zaltevik.core.data.remote.dto.IssueCatalogResponse
import com.zaltevik.core.data.remote.dto.IssueResponse
import com.zaltevik.core.data.remote.dto.IssuesResponse
import com.zaltevik.core.data.remote.dto.JobQueueStatusDto
import com.zaltevik.core.data.remote.dto.LegacyQrRequestDto
import com.zaltevik.core.data.remote.dto.MeResponse
import com.zaltevik.core.data.remote.dto.MessageResponse
import com.zaltevik.core.data.remote.dto.MyRatingsResponse
import com.zaltevik.core.data.remote.dto.PointsResponse
import com.zaltevik.core.data.remote.dto.PrintReconcileRequest
import com.zaltevik.core.data.remote.dto.PrintReconcileResponse
import com.zaltevik.core.data.remote.dto.PrinterDto
import com.zaltevik.core.data.remote.dto.PrinterEnvelopeDto
import com.zaltevik.core.data.remote.dto.PrinterLiveQueueDto
import com.zaltevik.core.data.remote.dto.PrinterPatchRequest
import com.zaltevik.core.data.remote.dto.PrintersListResponseDto
import com.zaltevik.core.data.remote.dto.ProfilePatchRequest
import com.zaltevik.core.data.remote.dto.ProfilePhotoDto
import com.zaltevik.core.data.remote.dto.RedeemGrantRequestDto
import com.zaltevik.core.data.remote.dto.RedeemGrantResponseDto
import com.zaltevik.core.data.remote.dto.ReferralSummaryDto
import com.zaltevik.core.data.remote.dto.ReopenIssueRequest
import com.zaltevik.core.data.remote.dto.ReorderRequest
import com.zaltevik.core.data.remote.dto.ReorderResponse
import com.zaltevik.core.data.remote.dto.ReportPrintResultRequestDto
import com.zaltevik.core.data.remote.dto.ReportPrintResultResponseDto
import com.zaltevik.core.data.remote.dto.ReportableJobsResponse
import com.zaltevik.core.data.remote.dto.RewardCardDto
import com.zaltevik.core.data.remote.dto.RewardsWalletSummaryDto
import com.zaltevik.core.data.remote.dto.SavePrinterRequest
import com.zaltevik.core.data.remote.dto.SavedDocumentsResponseDto
import com.zaltevik.core.data.remote.dto.SavedPrinterDto
import com.zaltevik.core.data.remote.dto.ScratchCampaignDto
import com.zaltevik.core.data.remote.dto.ScratchCardsResponseDto
import com.zaltevik.core.data.remote.dto.ScratchRevealResponseDto
import com.zaltevik.core.data.remote.dto.ShareClaimRequestDto
import com.zaltevik.core.data.remote.dto.ShareClaimResultDto
import com.zaltevik.core.data.remote.dto.ShareCreateRequestDto
import com.zaltevik.core.data.remote.dto.ShareLinkCreatedDto
import com.zaltevik.core.data.remote.dto.ShareLinksResponseDto
import com.zaltevik.core.data.remote.dto.ShareOutcomeDto
import com.zaltevik.core.data.remote.dto.ShareOutcomeResultDto
import com.zaltevik.core.data.remote.dto.ShareRevokeResultDto
import com.zaltevik.core.data.remote.dto.SharedPrintRequestDto
import com.zaltevik.core.data.remote.dto.SpendPointsRequest
import com.zaltevik.core.data.remote.dto.StagedAttachmentResponse
import com.zaltevik.core.data.remote.dto.SubmitPrintFeedbackRequest
import com.zaltevik.core.data.remote.dto.SubmitRatingRequest
import com.zaltevik.core.data.remote.dto.TopUpRequest
import com.zaltevik.core.data.remote.dto.TopUpResponse
import com.zaltevik.core.data.remote.dto.ValidateCouponRequest
import com.zaltevik.core.data.remote.dto.ValidateCouponResponseDto
import com.zaltevik.core.data.remote.dto.VerifyNativeRequest
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Suspending HTTP endpoints. Each method suspends and yields a Response, so
 * callers see status codes and error bodies, not just decoded DTOs. Paths carry no leading slash,
 * so they resolve under the base URL's path rather than its host root.
 */
interface AppApiService {
    /**
     * The body stays a raw ResponseBody instead of being decoded into a DTO, so the caller judges
     * health by the status code and must close the body to release the connection.
     */
    @GET("health")
    suspend fun checkHealth(): Response<ResponseBody>

    @POST("api/auth/google")
    suspend fun loginWithGoogle(@Body googleLoginRequest: GoogleLoginRequest): Response<AuthResponse>

    @GET("api/auth/me")
    suspend fun getMe(): Response<MeResponse>

    /**
     * Response<Unit> makes Retrofit discard any body, so the caller can judge success only from
     * the status code.
     */
    @DELETE("api/auth/me")
    suspend fun deleteCurrentUser(): Response<Unit>

    @GET("api/config")
    suspend fun getAppConfig(): Response<AppConfigDto>

    @GET("api/app/profile")
    suspend fun getAppProfile(): Response<AppProfileDto>

    /**
     * PATCH carries only the fields set in the request and returns the whole updated profile.
     */
    @PATCH("api/app/profile")
    suspend fun updateProfile(@Body profilePatchRequest: ProfilePatchRequest): Response<AppProfileDto>

    @GET("api/app/profile/photo")
    @Streaming
    suspend fun getProfilePhoto(): Response<ResponseBody>

    /**
     * The caller builds the single MultipartBody.Part, including its form-field name and file
     * name, because the annotation names no part.
     */
    @Multipart
    @PUT("api/app/profile/photo")
    suspend fun uploadProfilePhoto(@Part part: MultipartBody.Part): Response<ProfilePhotoDto>

    @GET("api/app/printers")
    suspend fun getSavedPrinters(): Response<List<SavedPrinterDto>>

    /**
     * Saving uses PUT with the full request body, while updatePrinter sends a PATCH to one printer
     * by id. Both return the server's SavedPrinterDto.
     */
    @PUT("api/app/printers")
    suspend fun savePrinter(@Body savePrinterRequest: SavePrinterRequest): Response<SavedPrinterDto>

    /**
     * Retrofit percent-encodes the id before putting it into {id}.
     */
    @PATCH("api/app/printers/{id}")
    suspend fun updatePrinter(@Path("id") id: String, @Body printerPatchRequest: PrinterPatchRequest): Response<SavedPrinterDto>

    @DELETE("api/app/printers/{id}")
    suspend fun deletePrinter(@Path("id") id: String): Response<Unit>

    /**
     * limit is a non-null Int, so it is always sent as a query parameter.
     */
    @GET("api/app/jobs")
    suspend fun getPrintJobs(@Query("limit") limit: Int): Response<List<DevicePrintJobDto>>

    /**
     * Sends the whole job DTO under its id and gets back the server's copy, which may differ from
     * what was sent.
     */
    @PUT("api/app/jobs/{id}")
    suspend fun updatePrintJob(@Path("id") id: String, @Body devicePrintJobDto: DevicePrintJobDto): Response<DevicePrintJobDto>

    @POST("api/points/print-reconcile")
    suspend fun reconcilePrints(@Body printReconcileRequest: PrintReconcileRequest): Response<PrintReconcileResponse>

    @GET("api/printers")
    suspend fun getPrinters(): Response<PrintersListResponseDto>

    /**
     * Token lookup puts the token in the path and returns an envelope, while resolvePrinterByCode
     * sends a query parameter and returns a bare PrinterDto.
     */
    @GET("api/printers/resolve/{token}")
    suspend fun resolvePrinterToken(@Path("token") token: String): Response<PrinterEnvelopeDto>

    @GET("api/printers/resolve")
    suspend fun resolvePrinterByCode(@Query("code") code: String?): Response<PrinterDto>

    /**
     * Legacy QR data goes in a POST body instead of the URL, and the call returns the same
     * envelope type as token lookup.
     */
    @POST("api/printers/resolve-legacy")
    suspend fun resolveLegacyPrinter(@Body legacyQrRequestDto: LegacyQrRequestDto): Response<PrinterEnvelopeDto>

    /**
     * Keyed by the print-job id, unlike the live queue below, which is keyed by printer id.
     */
    @GET("api/print-jobs/{id}/queue-status")
    suspend fun getJobQueueStatus(@Path("id") id: String): Response<JobQueueStatusDto>

    @GET("api/print-jobs/live-queue/{printerId}")
    suspend fun getLivePrinterQueue(@Path("printerId") printerId: String): Response<PrinterLiveQueueDto>

    @POST("api/print-jobs/{id}/result")
    suspend fun reportPrintResult(@Path("id") id: String, @Body reportPrintResultRequestDto: ReportPrintResultRequestDto): Response<ReportPrintResultResponseDto>

    /**
     * Cancel sends no body; the job id in the path is the whole request.
     */
    @POST("api/print-jobs/{id}/cancel")
    suspend fun cancelPrintJob(@Path("id") id: String): Response<CancelJobResponseDto>

    /**
     * The redeem call sends a request body as well as the job id.
     */
    @POST("api/print-jobs/{id}/redeem")
    suspend fun redeemPrintGrant(@Path("id") id: String, @Body redeemGrantRequestDto: RedeemGrantRequestDto): Response<RedeemGrantResponseDto>

    @POST("api/share-links")
    suspend fun createShareLink(@Body shareCreateRequestDto: ShareCreateRequestDto): Response<ShareLinkCreatedDto>

    @GET("api/share-links")
    suspend fun getShareLinks(): Response<ShareLinksResponseDto>

    /**
     * Revoke is addressed by the link's id, while resolve, claim, printed, failed and the
     * shared-document content endpoint take the link's token.
     */
    @POST("api/share-links/{id}/revoke")
    suspend fun revokeShareLink(@Path("id") id: String): Response<ShareRevokeResultDto>

    @GET("api/share-links/resolve/{token}")
    suspend fun resolveShareLink(@Path("token") token: String): Response<SharedPrintRequestDto>

    @POST("api/share-links/{token}/claim")
    suspend fun claimShareLink(@Path("token") token: String, @Body shareClaimRequestDto: ShareClaimRequestDto): Response<ShareClaimResultDto>

    /**
     * markSharePrinted and reportShareFailed send the same ShareOutcomeDto body type and return
     * the same result type; only the last path segment differs.
     */
    @POST("api/share-links/{token}/printed")
    suspend fun markSharePrinted(@Path("token") token: String, @Body shareOutcomeDto: ShareOutcomeDto): Response<ShareOutcomeResultDto>

    @POST("api/share-links/{token}/failed")
    suspend fun reportShareFailed(@Path("token") token: String, @Body shareOutcomeDto: ShareOutcomeDto): Response<ShareOutcomeResultDto>

    @POST("api/orders/from-temp")
    suspend fun reorderFromTemp(@Body reorderRequest: ReorderRequest): Response<ReorderResponse>

    @GET("api/issues/categories")
    suspend fun getIssueCategories(): Response<IssueCatalogResponse>

    /**
     * A null status is left off the query, so no status filter is sent.
     */
    @GET("api/issues")
    suspend fun getIssues(@Query("status") status: String?): Response<IssuesResponse>

    @GET("api/issues/reportable-jobs")
    suspend fun getReportableJobs(): Response<ReportableJobsResponse>

    @POST("api/issues")
    suspend fun createIssue(@Body createIssueRequest: CreateIssueRequest): Response<IssueResponse>

    @GET("api/issues/{id}")
    suspend fun getIssue(@Path("id") id: String): Response<IssueResponse>

    @POST("api/issues/{id}/reopen")
    suspend fun reopenIssue(@Path("id") id: String, @Body reopenIssueRequest: ReopenIssueRequest): Response<IssueResponse>

    @POST("api/issues/{id}/confirm")
    suspend fun confirmIssue(@Path("id") id: String): Response<IssueResponse>

    @POST("api/issues/{id}/cancel")
    suspend fun cancelIssue(@Path("id") id: String): Response<IssueResponse>

    /**
     * Attachments live under their own path, separate from any issue id; uploads return a
     * StagedAttachmentResponse and are deleted by their own id.
     */
    @DELETE("api/issues/attachments/{id}")
    suspend fun deleteIssueAttachment(@Path("id") id: String): Response<Unit>

    @Multipart
    @POST("api/issues/attachments")
    suspend fun uploadIssueAttachment(@Part part: MultipartBody.Part): Response<StagedAttachmentResponse>

    /**
     * The subtotal is sent in paise as an Int; getRewardCoupons takes the same parameter and
     * returns the same type from the rewards prefix.
     */
    @GET("api/coupons/available")
    suspend fun getAvailableCoupons(@Query("subtotalPaise") subtotalPaise: Int): Response<AvailableCouponsResponseDto>

    @POST("api/coupons/validate")
    suspend fun validateCoupon(@Body validateCouponRequest: ValidateCouponRequest): Response<ValidateCouponResponseDto>

    @GET("api/rewards/coupons")
    suspend fun getRewardCoupons(@Query("subtotalPaise") subtotalPaise: Int): Response<AvailableCouponsResponseDto>

    @GET("api/points")
    suspend fun getPoints(): Response<PointsResponse>

    @POST("api/points/spend")
    suspend fun spendPoints(@Body spendPointsRequest: SpendPointsRequest): Response<PointsResponse>

    /**
     * Top-up returns its own TopUpResponse, while verifyNativePoints answers with the
     * PointsResponse balance type.
     */
    @POST("api/points/topup")
    suspend fun topUpPoints(@Body topUpRequest: TopUpRequest): Response<TopUpResponse>

    @POST("api/points/verify-native")
    suspend fun verifyNativePoints(@Body verifyNativeRequest: VerifyNativeRequest): Response<PointsResponse>

    @GET("api/rewards/wallet")
    suspend fun getRewardsWallet(): Response<RewardsWalletSummaryDto>

    @GET("api/rewards/cards")
    suspend fun getRewardCards(): Response<List<RewardCardDto>>

    @GET("api/scratch/campaign")
    suspend fun getScratchCampaign(): Response<ScratchCampaignDto>

    @GET("api/scratch/cards")
    suspend fun getScratchCards(): Response<ScratchCardsResponseDto>

    /**
     * Scratching returns no body; the result of a card comes only from revealScratchCard, which
     * returns a ScratchRevealResponseDto.
     */
    @POST("api/scratch/cards/{id}/scratch")
    suspend fun scratchCard(@Path("id") id: String): Response<Unit>

    @POST("api/scratch/cards/{id}/reveal")
    suspend fun revealScratchCard(@Path("id") id: String): Response<ScratchRevealResponseDto>

    @GET("api/referrals/me")
    suspend fun getReferralSummary(): Response<ReferralSummaryDto>

    @POST("api/referrals/apply")
    suspend fun applyReferral(@Body applyReferralRequest: ApplyReferralRequest): Response<ApplyReferralResponse>

    /**
     * Order ratings put the order id in the path, while print feedback carries all its identifiers
     * in the request body.
     */
    @POST("api/ratings/orders/{orderId}")
    suspend fun submitOrderRating(@Path("orderId") orderId: String, @Body submitRatingRequest: SubmitRatingRequest): Response<MessageResponse>

    @POST("api/ratings/prints")
    suspend fun submitPrintFeedback(@Body submitPrintFeedbackRequest: SubmitPrintFeedbackRequest): Response<MessageResponse>

    @GET("api/ratings/mine")
    suspend fun getMyRatings(): Response<MyRatingsResponse>

    @GET("api/documents/saved")
    suspend fun getSavedDocuments(): Response<SavedDocumentsResponseDto>

    @Multipart
    @POST("api/documents/upload")
    suspend fun uploadDocument(@Part part: MultipartBody.Part): Response<DocumentUploadResponseDto>

    @GET("api/documents/{id}/file")
    @Streaming
    suspend fun downloadDocument(@Path("id") id: String, @Query("format") format: String?, @Query("pageRange") pageRange: String?): Response<ResponseBody>

    /**
     * Both the share token and the document id are path segments, and each is percent-encoded
     * separately.
     */
    @GET("api/share-links/{token}/documents/{documentId}/content")
    @Streaming
    suspend fun getSharedDocumentContent(@Path("token") token: String, @Path("documentId") documentId: String): Response<ResponseBody>

    /**
     * Deletion here is a POST to a delete sub-path, not an HTTP DELETE, and it returns a
     * MessageResponse body, unlike deletePrinter's Response<Unit>.
     */
    @POST("api/documents/{id}/delete")
    suspend fun deleteDocument(@Path("id") id: String): Response<MessageResponse>
}

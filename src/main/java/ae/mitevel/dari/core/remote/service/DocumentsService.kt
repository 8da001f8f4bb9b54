/*
 * Declares the Retrofit calls of document-service; no path starts with a slash, so each is
 * resolved against the client's base URL. JSON calls wrap their payload in RemoteResponse. Every
 * download returns the raw ResponseBody under @Streaming, so the bytes are read from the network
 * as the caller consumes them, and the caller must read and close the body. Each call returns
 * Response, so an HTTP error status comes back as a value rather than an exception. Most calls
 * identify the application by applicationId.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.MarkUploadDocumentsStepCompleteRequest
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.ProfessionalDocumentUploadResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.document.RequiredDocument
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Application documents: upload, list, delete, and the generated contracts, title deeds and
 * certificates, which come back as raw file bodies.
 */
interface DocumentsService {

    @Multipart
    @POST("document-service/api/v1/document/upload")
    suspend fun uploadDocument(
        @Part file: MultipartBody.Part,
        @Query("applicationId") applicationId: Long,
        @Query("applicationType") applicationType: String,
        @Query("documentType") documentType: String,
        @Query("subType") subType: String,
        @Query("userId") userId: Long?,
        @Query("ownerId") ownerId: Long?,
        @Query("companyId") companyId: Long?
    ): Response<RemoteResponse<DocumentUploadResponse>>

    /**
     * Metadata travels as named form parts; Retrofit skips a part whose RequestBody is null, so a
     * null field is simply absent from the body.
     */
    @Multipart
    @POST("document-service/api/v1/document/valuation/upload")
    suspend fun uploadValuationCertificateDocument(
        @Part file: MultipartBody.Part,
        @Part("applicationId") applicationId: RequestBody?,
        @Part("applicationType") applicationType: RequestBody?,
        @Part("documentType") documentType: RequestBody?,
        @Part("subType") subType: RequestBody?
    ): Response<RemoteResponse<DocumentUploadResponse>>

    /**
     * Uses the same part rules as the valuation upload, with the professional fields added.
     * expiryDate and registrationDate go as whatever text the caller put into the RequestBody; no
     * format is imposed here. The reply's data is typed Any, so callers can rely only on the
     * envelope.
     */
    @Multipart
    @POST("document-service/api/v1/document/professional/upload")
    suspend fun uploadProfessionalDocument(
        @Part file: MultipartBody.Part,
        @Part("applicationId") applicationId: RequestBody?,
        @Part("applicationType") applicationType: RequestBody?,
        @Part("documentType") documentType: RequestBody?,
        @Part("subType") subType: RequestBody?,
        @Part("userId") userId: RequestBody?,
        @Part("companyId") companyId: RequestBody?,
        @Part("ownerId") ownerId: RequestBody?,
        @Part("referenceNumber") referenceNumber: RequestBody?,
        @Part("expiryDate") expiryDate: RequestBody?,
        @Part("registrationDate") registrationDate: RequestBody?
    ): Response<RemoteResponse<Any>>

    /**
     * Parsed as ProfessionalDocumentUploadResponse rather than the DocumentUploadResponse that
     * getUploadedDocuments returns.
     */
    @GET("document-service/api/v1/document/professional/{applicationId}")
    suspend fun getUploadedProfessionalDocuments(
        @Path("applicationId") applicationId: Long
    ): Response<RemoteResponse<List<ProfessionalDocumentUploadResponse>>>

    /**
     * applicationType is a required query value on top of the id in the path.
     */
    @GET("document-service/api/v1/document/required/{applicationId}")
    suspend fun getRequiredDocuments(
        @Path("applicationId") applicationId: Long,
        @Query("applicationType") applicationType: String
    ): Response<RemoteResponse<List<RequiredDocument>>>

    @GET("document-service/api/v1/document/{applicationId}")
    suspend fun getUploadedDocuments(
        @Path("applicationId") applicationId: Long
    ): Response<RemoteResponse<List<DocumentUploadResponse>>>

    /**
     * Completes the upload step, sending the files in the same call.
     */
    @Multipart
    @POST("document-service/api/v1/document/step/complete")
    suspend fun markUploadDocumentsStepAsComplete(
        @Query("applicationId") applicationId: Long,
        @Query("applicationType") applicationType: String,
        @Query("workflowKey") workflowKey: String,
        @Query("documentType") documentType: String,
        @Part files: List<MultipartBody.Part>
    ): Response<RemoteResponse<Any>>

    /**
     * Completes the upload step for the documents already uploaded.
     */
    @POST("document-service/api/v1/document/step/mark-complete")
    suspend fun markUploadDocumentsStepAsComplete(
        @Body request: MarkUploadDocumentsStepCompleteRequest
    ): Response<RemoteResponse<Any>>

    @HTTP(method = "DELETE", path = "document-service/api/v1/document")
    suspend fun deleteDocument(
        @Query("applicationId") applicationId: Long,
        @Query("applicationType") applicationType: String,
        @Query("documentType") documentType: String,
        @Query("subType") subType: String
    ): Response<RemoteResponse<Any>>

    /**
     * By application, type and subtype, or by the document's own id.
     */
    @Streaming
    @GET("document-service/api/v1/document/download")
    suspend fun downloadDocument(
        @Query("applicationId") applicationId: Long?,
        @Query("applicationType") applicationType: String?,
        @Query("documentType") documentType: String?,
        @Query("subType") subType: String?,
        @Query("documentId") elmsDocumentId: Long?
    ): Response<ResponseBody>

    /**
     * Overloads the query-based downloadDocument and is told apart by its single String parameter.
     * A full URL replaces the base URL, while a relative one is resolved against it.
     */
    @Streaming
    @GET
    suspend fun downloadDocument(@Url url: String): Response<ResponseBody>

    /**
     * Fetches the lease preview by application id. Like every download here, it hands back the raw
     * streamed body and leaves content type and file naming to the caller.
     */
    @Streaming
    @GET("document-service/api/v1/document/lease/preview/{applicationId}")
    suspend fun downloadPreviewLeaseContractByAppId(@Path("applicationId") applicationId: Long): Response<ResponseBody>

    @Streaming
    @GET("document-service/api/v1/document/pma/preview/{applicationId}")
    suspend fun downloadPreviewPmaContractByAppId(@Path("applicationId") applicationId: Long): Response<ResponseBody>

    @Streaming
    @GET("document-service/api/v1/document/lease/contract/{applicationId}")
    suspend fun downloadLeaseContractByAppId(@Path("applicationId") applicationId: Long): Response<ResponseBody>

    /**
     * The by-contract variants take a contract id instead of an application id. Both ids are Long,
     * so passing the wrong one still compiles.
     */
    @Streaming
    @GET("document-service/api/v1/document/lease/contract/by-contract/{contractId}")
    suspend fun downloadLeaseContractByContractId(@Path("contractId") contractId: Long): Response<ResponseBody>

    /**
     * Keyed by contractNumber as a String path segment, which Retrofit URL-encodes, unlike the
     * numeric ids of the other downloads.
     */
    @Streaming
    @GET("document-service/api/v1/document/musataha/contract/{contractNumber}")
    suspend fun downloadMusatahaRegistrationContract(@Path("contractNumber") contractNumber: String): Response<ResponseBody>

    /**
     * documentType is a required query value, passed through as the caller gives it.
     */
    @Streaming
    @GET("document-service/api/v1/document/musataha/certificate/{applicationId}")
    suspend fun downloadMusatahaRegistrationCertificate(
        @Path("applicationId") applicationId: Long,
        @Query("documentType") documentType: String
    ): Response<ResponseBody>

    @Streaming
    @GET("document-service/api/v1/document/title-deed/{applicationId}")
    suspend fun downloadTitleDeed(@Path("applicationId") applicationId: Long): Response<ResponseBody>

    @Streaming
    @GET("document-service/api/v1/document/mortgage-modification/certificate/{applicationId}")
    suspend fun downloadMortgageModificationCertificate(@Path("applicationId") applicationId: Long): Response<ResponseBody>

    /**
     * Besides the application id, the documentId query picks which title deed is returned; the
     * mortgage-release title deed takes the same pair.
     */
    @Streaming
    @GET("document-service/api/v1/document/mortgage-modification/title-deed/{applicationId}")
    suspend fun downloadMortgageModificationTitleDeed(
        @Path("applicationId") applicationId: Long,
        @Query("documentId") documentId: Long
    ): Response<ResponseBody>

    @Streaming
    @GET("document-service/api/v1/document/mortgage/contract/{applicationId}")
    suspend fun downloadMortgageRegistrationContract(@Path("applicationId") applicationId: Long): Response<ResponseBody>

    @Streaming
    @GET("document-service/api/v1/document/mortgage/title-deed/{applicationId}")
    suspend fun downloadMortgageRegistrationTitleDeed(@Path("applicationId") applicationId: Long): Response<ResponseBody>

    @Streaming
    @GET("document-service/api/v1/document/nhl-mortgage/contract/{applicationId}")
    suspend fun downloadNHLMortgageRegistrationContract(@Path("applicationId") applicationId: Long): Response<ResponseBody>

    @Streaming
    @GET("document-service/api/v1/document/nhl-mortgage/title-deed/{applicationId}")
    suspend fun downloadNHLMortgageRegistrationTitleDeed(@Path("applicationId") applicationId: Long): Response<ResponseBody>

    @Streaming
    @GET("document-service/api/v1/document/mortgage-release/certificate/{applicationId}")
    suspend fun downloadMortgageReleaseCertificate(@Path("applicationId") applicationId: Long): Response<ResponseBody>

    @Streaming
    @GET("document-service/api/v1/document/mortgage-release/title-deed/{applicationId}")
    suspend fun downloadMortgageReleaseTitleDeed(
        @Path("applicationId") applicationId: Long,
        @Query("documentId") documentId: Long
    ): Response<ResponseBody>

    /**
     * The PMA contract by application id; downloadPmaContractByContractId below reaches the same
     * kind of file by contract id.
     */
    @Streaming
    @GET("document-service/api/v1/document/pma/contract/{applicationId}")
    suspend fun downloadPmaContract(@Path("applicationId") applicationId: Long): Response<ResponseBody>

    @Streaming
    @GET("document-service/api/v1/document/pma/contract/by-contract/{contractId}")
    suspend fun downloadPmaContractByContractId(@Path("contractId") contractId: Long): Response<ResponseBody>

    @Streaming
    @GET("document-service/api/v1/document/waiver-musataha/contract/{applicationId}")
    suspend fun downloadWaiverMusatahaContract(@Path("applicationId") applicationId: Long): Response<ResponseBody>

    @Streaming
    @GET("document-service/api/v1/document/waiver-musataha/contract/by-contract/{contractId}")
    suspend fun downloadWaiverMusatahaContractByContractId(@Path("contractId") contractId: Long): Response<ResponseBody>

    @Streaming
    @GET("document-service/api/v1/document/long-lease-musataha/contract/{applicationId}")
    suspend fun downloadLongLeaseMusatahaContract(@Path("applicationId") applicationId: Long): Response<ResponseBody>

    @Streaming
    @GET("document-service/api/v1/document/certificate/{applicationId}")
    suspend fun downloadCertificate(@Path("applicationId") applicationId: Long): Response<ResponseBody>

    /**
     * A null language is dropped from the query, while step is always sent.
     */
    @Streaming
    @GET("document-service/api/v1/document/dispute-letter/{applicationId}")
    suspend fun downloadDisputeLetter(
        @Path("applicationId") applicationId: Long,
        @Query("language") language: String?,
        @Query("step") step: String
    ): Response<ResponseBody>

    /**
     * letterType is optional, and null leaves it out of the URL. The by-application variant below
     * takes no letterType at all.
     */
    @Streaming
    @GET("document-service/api/v1/document/off-plan/contract/{applicationId}")
    suspend fun downloadOffPlanContract(
        @Path("applicationId") applicationId: Long,
        @Query("letterType") letterType: String?
    ): Response<ResponseBody>

    @Streaming
    @GET("document-service/api/v1/document/off-plan/contract/by-application/{applicationId}")
    suspend fun downloadOffPlanContractByApplicationId(@Path("applicationId") applicationId: Long): Response<ResponseBody>

    @Streaming
    @GET("document-service/api/v1/document/off-plan/title-deed/{applicationId}")
    suspend fun downloadOffPlanTitleDeedByApplicationId(@Path("applicationId") applicationId: Long): Response<ResponseBody>

    /**
     * Here language is required, unlike in downloadDisputeLetter.
     */
    @Streaming
    @GET("document-service/api/v1/document/drc/execution-stamp/{applicationId}")
    suspend fun downloadDRCExecutionStampContract(
        @Path("applicationId") applicationId: Long,
        @Query("language") language: String
    ): Response<ResponseBody>

    /**
     * This is the only download that takes the application id as a nullable query value rather
     * than a path segment; a null id is omitted from the URL.
     */
    @Streaming
    @GET("document-service/api/v1/document/professional/document")
    suspend fun downloadProfessionalDocument(
        @Query("applicationId") applicationId: Long?,
        @Query("language") language: String
    ): Response<ResponseBody>

    /**
     * type is a required query value, passed through as given.
     */
    @Streaming
    @GET("document-service/api/v1/document/professional/license/{applicationId}")
    suspend fun downloadProfessionalLicense(
        @Path("applicationId") applicationId: Long,
        @Query("type") type: String
    ): Response<ResponseBody>

    /**
     * type is a required query value, passed through as given.
     */
    @Streaming
    @GET("document-service/api/v1/document/valuation/certificate/{applicationId}")
    suspend fun downloadValuationCertificate(
        @Path("applicationId") applicationId: Long,
        @Query("type") type: String
    ): Response<ResponseBody>

    /**
     * The POST has no body parameter, so Retrofit sends an empty request body. The reply is a
     * Boolean inside the envelope, not a file.
     */
    @POST("document-service/api/v1/document/certificate/{applicationId}/generate")
    suspend fun generateCertificate(@Path("applicationId") applicationId: Long): Response<RemoteResponse<Boolean>>

    /**
     * Returns document records of the same type as getUploadedDocuments inside the envelope, not a
     * streamed file body.
     */
    @GET("document-service/api/v1/document/payment-receipt/{applicationId}")
    suspend fun getPaymentReceipt(
        @Path("applicationId") applicationId: Long
    ): Response<RemoteResponse<List<DocumentUploadResponse>>>
}

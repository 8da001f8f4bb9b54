/*
 * Retrofit endpoints behind adding a company. They read lookups, check a trade license, fetch
 * company data by license number or application id, list required documents, pre-validate, submit
 * the add-company step and check out. Every call suspends and returns the Retrofit Response
 * wrapping a RemoteResponse, so callers read the HTTP status first and then the wrapped payload.
 * The paths reach the owner, document and workflow services under one base URL.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.AddCompanyRequest
import ae.mitevel.dari.core.remote.request.ApplicationValidateRequest
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.company.AddCompanyResponse
import ae.mitevel.dari.core.remote.response.company.CompanyDetailsResponse
import ae.mitevel.dari.core.remote.response.company.CompanyReservedNameResponse
import ae.mitevel.dari.core.remote.response.company.LegalFormLookUpResponse
import ae.mitevel.dari.core.remote.response.company.TradeLicenseSource
import ae.mitevel.dari.core.remote.response.company.ValidateCompanyResponse
import ae.mitevel.dari.core.remote.response.document.RequiredDocument
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CompanyService {

    /**
     * The license number is substituted into the path, so Retrofit URL-encodes it as a single path
     * segment.
     */
    @GET("owner-service/api/v1/fetch-company/license/{licenseNumber}")
    suspend fun fetchCompanyDetailsByLicenseNumber(
        @Path("licenseNumber") licenseNumber: String
    ): Response<RemoteResponse<CompanyDetailsResponse>>

    /** The companies of one type (for example the valuers a sale lists). */
    @GET("owner-service/api/v1/companies/type/{companyType}")
    suspend fun getCompaniesByType(
        @Path("companyType") companyType: String
    ): Response<RemoteResponse<List<CompanyDetailsResponse>>>

    /**
     * Suppressing wildcards keeps Kotlin from emitting wildcard generic types in the JVM
     * signature, so Retrofit sees the exact generic types when it picks a converter.
     */
    @JvmSuppressWildcards
    @GET("owner-service/api/v1/fetch-company/{applicationId}")
    suspend fun fetchCompanyDetails(
        @Path("applicationId") applicationId: Long
    ): Response<RemoteResponse<AddCompanyResponse>>

    /**
     * Looks up by license number like the call above, but it returns the reserved-name model
     * instead of the company details.
     */
    @GET("owner-service/api/v1/fetch-company/reserser/{licenseNumber}")
    suspend fun fetchCompanyReservedNameByLicenseNumber(
        @Path("licenseNumber") licenseNumber: String
    ): Response<RemoteResponse<CompanyReservedNameResponse>>

    /**
     * Served by the document service; licenseId is sent as a query string, not as a path segment.
     */
    @GET("document-service/api/v1/document/upload/fetch")
    suspend fun getRequiredDocuments(
        @Query("licenseId") licenseId: String
    ): Response<RemoteResponse<List<RequiredDocument>>>

    /**
     * Checks a license by source id and number together, with both sent as query parameters. The
     * verdict comes back as ValidateCompanyResponse.
     */
    @GET("owner-service/api/v1/company-exists")
    suspend fun isTradeLicenseValid(
        @Query("licenseSourceId") licenseSourceId: Long,
        @Query("licenseNo") licenseNo: String
    ): Response<RemoteResponse<ValidateCompanyResponse>>

    /**
     * Legal forms arrive as one LegalFormLookUpResponse object, while the trade-license sources
     * below arrive as a list.
     */
    @GET("owner-service/api/v1/legal-form/lookup")
    suspend fun listLegalFormsLookUp(): Response<RemoteResponse<LegalFormLookUpResponse>>

    @GET("owner-service/api/v1/trade-license-source/lookup")
    suspend fun listTradeLicenseSourceLookUp(): Response<RemoteResponse<List<TradeLicenseSource>>>

    /**
     * The payload type is nullable inside RemoteResponse, so a successful response can still carry
     * no validation result.
     */
    @POST("workflow-service/api/v1/validate/application")
    suspend fun preValidateApplication(
        @Body request: ApplicationValidateRequest
    ): Response<RemoteResponse<ApplicationValidationResponse?>>

    /**
     * The response declares the request type, AddCompanyRequest, as its payload instead of a
     * separate response model.
     */
    @POST("owner-service/api/v1/add-company")
    suspend fun submitAddCompanyStep(
        @Body request: AddCompanyRequest
    ): Response<RemoteResponse<AddCompanyRequest>>

    /**
     * Takes no body or parameters, so the server has to decide which company to update from
     * something other than this call's arguments.
     */
    @PUT("owner-service/api/v1/update-company-per-ded")
    suspend fun updateDEDCompany(): Response<RemoteResponse<Any>>

    /**
     * Forces a JSON Content-Type header even though this GET sends no body.
     */
    @Headers("Content-Type: application/json")
    @GET("owner-service/api/v1/submit/{applicationId}")
    suspend fun companySubmissionCheckout(
        @Path("applicationId") applicationId: Long
    ): Response<RemoteResponse<Any>>

    companion object
}

package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.local.entity.company.ValidateCompanyInfo
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.remote.response.CompanyInfoResponse
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

interface CompanyRepo : ApplicationRepo{
    suspend fun checkTradeLicenseValidity(
        licenseSourceId: Long,
        tradeLicense: String?,
    ): Result<ValidateCompanyInfo>
    fun listLegalFormLookUp(): Any?
    /**
     * The license number is nullable, and the result may hold null.
     */
    fun fetchCompanyDetailsByLicenseNumber(
        licenseNumber: String,
    ): Flow<Result<CompanyInfo>>
    /**
     * Looks up by license source id, while the next call looks up by license number.
     */
    fun fetchCompanyDetails(
        applicationId: Long,
    ): Flow<Result<CompanyInfo>>
    /**
     * Returns the value directly instead of emitting request states.
     */
    suspend fun fetchCompanyDetailsByLicenseNumberSuspend(
        licenseNumber: String?,
    ): Result<CompanyInfo>
    /**
     * Fetches the company's reserved name by license number.
     */
    fun fetchCompanyReservedNameByLicenseNumber(
        licenseNumber: String?,
        oldReservedName: String?,
    ): Any?
    /**
     * The details are free-form fields keyed by name, and values may be null.
     */
    suspend fun submitCompanyDetails(details: Map<String, String?>?): Any?
    /**
     * Function checks if trade license is valid for add company
     *@return [Flow] of [RequestState] with [CompanyInfoResponse].
     */
    suspend fun preValidateAddCompany(
        licenseSourceId: Long,
        tradeLicense: String?,
    ): Any?
    suspend fun updateDEDCompany(): Any?
    /**
     * Returns company info together with the application details for the given id.
     */
    fun fetchCompanyInfoWithApplicationDetails(
        applicationId: Long,
    ): Any?
    fun listTradeLicenseSourceLookUp(): Any?
    /**
     * Returns LiveData rather than a Flow. The result pairs the application type with a Boolean
     * remote response.
     */
    fun companySubmissionCheckout(): LiveData<Result<RemoteResponse<Any>>>

    /**
     * Both fields are nullable, so an application can be created without license data.
     */
    data class CreateApplicationParams(val licenseSourceId: Long?,
                                  val licenseNumber: String?
    ) : ApplicationRepo.CreateApplicationParams
}

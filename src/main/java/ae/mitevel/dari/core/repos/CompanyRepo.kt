package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.local.entity.company.ValidateCompanyInfo
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.CompanyInfoWithApplicationDetails
import ae.mitevel.dari.core.local.entity.lookup.LegalForm
import ae.mitevel.dari.core.local.entity.lookup.TradeLicenseSource
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.remote.response.company.CompanyDetailsResponse
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

interface CompanyRepo : ApplicationRepo{
    suspend fun checkTradeLicenseValidity(
        licenseSourceId: Long,
        tradeLicense: String,
    ): Result<ValidateCompanyInfo>
    fun listLegalFormLookUp(): Flow<Result<List<LegalForm>>>
    fun fetchCompanyDetailsByLicenseNumber(
        licenseNumber: String,
    ): Flow<Result<CompanyInfo>>
    /**
     * Looks up by application id, while the next call looks up by license number.
     */
    fun fetchCompanyDetails(
        applicationId: Long,
    ): Flow<Result<CompanyInfo>>
    /**
     * Returns the value directly instead of emitting request states.
     */
    suspend fun fetchCompanyDetailsByLicenseNumberSuspend(
        licenseNumber: String,
    ): Result<CompanyInfo>
    /**
     * Fetches the company's reserved name by license number; a blank name is an error carrying
     * errorMessage.
     */
    fun fetchCompanyReservedNameByLicenseNumber(
        licenseNumber: String,
        errorMessage: String,
    ): LiveData<Result<String>>
    /**
     * The details are the form's input fields keyed by name, and values may be null.
     */
    suspend fun submitCompanyDetails(details: Map<String, Any?>): Result<Any>
    /**
     * Function checks if trade license is valid for add company
     *@return [Result] with [ApplicationValidationResponse].
     */
    suspend fun preValidateAddCompany(
        licenseSourceId: Long,
        tradeLicense: String,
    ): Result<ApplicationValidationResponse>
    suspend fun updateDEDCompany(): Result<Any>
    /**
     * Returns company info together with the application details for the given id.
     */
    fun fetchCompanyInfoWithApplicationDetails(
        applicationId: Long,
    ): Flow<Result<CompanyInfoWithApplicationDetails>>
    fun listTradeLicenseSourceLookUp(): Flow<Result<List<TradeLicenseSource>>>
    fun getCompaniesByType(companyType: String): LiveData<Result<List<CompanyDetailsResponse>>>
    /**
     * Returns LiveData rather than a Flow.
     */
    fun companySubmissionCheckout(): LiveData<Result<RemoteResponse<Any>>>

    /**
     * Both fields are nullable, so an application can be created without license data.
     */
    data class CreateApplicationParams(val licenseSourceId: Long?,
                                  val licenseNumber: String?
    ) : ApplicationRepo.CreateApplicationParams
}

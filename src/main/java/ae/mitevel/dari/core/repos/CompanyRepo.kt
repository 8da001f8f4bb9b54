package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.response.ApplicationTypeResponse
import ae.mitevel.dari.core.remote.response.CompanyInfoResponse
import ae.mitevel.dari.core.remote.response.CompanyValidityResponse
import ae.mitevel.dari.core.remote.response.LookUpsResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.flow.Flow

interface CompanyRepo : ApplicationRepo{
    /**
     * Returns LiveData rather than a Flow. The result pairs the application type with a Boolean
     * remote response.
     */
    fun companySubmissionCheckout() : CoroutineLiveData<RequestState<HashMapConvertor<String,ApplicationTypeResponse,RemoteResponse<Boolean?>>>>
    /**
     * The details are free-form fields keyed by name, and values may be null.
     */
    suspend fun submitCompanyDetails(details: Map<String, Any?>): Flow<RequestState<CompanyDetailsSubmitReplyModel>>

    /**
     * Both fields are nullable, so an application can be created without license data.
     */
    data class CreateApplicationParams(val licenseSourceId: Long?,
                                  val licenseNumber: String?
    ) : ApplicationRepo.CreateApplicationParams

    fun listLegalFormLookUp(): Flow<RequestState<LookUpsResponse>>

    fun listTradeLicenseSourceLookUp(): Flow<RequestState<LookUpsResponse>>

    /**
     * Function checks if trade license is valid for add company
     *@return [Flow] of [RequestState] with [CompanyInfoResponse].
     */
    suspend fun preValidateAddCompany(
        licenseSourceId: Long, licenseNumber: String?
    ): Flow<RequestState<CompanyInfoResponse>>

    suspend fun updateDEDCompany(): Flow<RequestState<Boolean>>

    /**
     * Returns company info together with the application details for the given id.
     */
    fun fetchCompanyInfoWithApplicationDetails(id: Long): Flow<RequestState<BaseCompanyDetails>>

    /**
     * Looks up by license source id, while the next call looks up by license number.
     */
    fun fetchCompanyDetails(licenseSourceId: Long): Flow<RequestState<CompanyInfoResponse?>>

    /**
     * The license number is nullable, and the result may hold null.
     */
    fun fetchCompanyDetailsByLicenseNumber(licenseNumber: String?): Flow<RequestState<CompanyInfoResponse?>>

    /**
     * Returns the value directly instead of emitting request states.
     */
    suspend fun fetchCompanyDetailsByLicenseNumberSuspend(licenseNumber: String?): CompanyInfoResponse?

    suspend fun checkTradeLicenseValidity(
        tradeLicenseSourceId: Long,
        tradeLicenseId: String?
    ): Flow<RequestState<CompanyValidityResponse?>>

    /**
     * Fetches the company's reserved name by license number.
     */
    fun fetchCompanyReservedNameByLicenseNumber(
        licenseNumber: String, name: String
    ): MediatorLiveData<RequestState<Unit>>

}

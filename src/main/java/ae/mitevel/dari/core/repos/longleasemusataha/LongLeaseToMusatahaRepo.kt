/*
 * Declares the repository contract for the long lease to Musataha application flow, built on the
 * shared application repository. Application details come from a suspend call. The payment
 * breakdown, contract submission and checkout are exposed as LiveData of Result for observers to
 * watch.
 */
package ae.mitevel.dari.core.repos.longleasemusataha

import ae.mitevel.dari.core.remote.response.longleasemusataha.LongLeaseMusatahaApplicationDetailsResponse
import ae.mitevel.dari.core.remote.response.longleasemusataha.LongLeasePaymentBreakdown
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.LongLeaseMusatahaContractDetailsRequest
import ae.mitevel.dari.core.remote.response.longleasemusataha.LongLeaseMusatahaConstants
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import androidx.lifecycle.LiveData
import java.util.Date

interface LongLeaseToMusatahaRepo : ApplicationRepo {
    suspend fun getApplicationDetails(applicationID: Long): Result<LongLeaseMusatahaApplicationDetailsResponse>
    /**
     * The breakdown depends on the chosen date range and the number of years paid in advance.
     */
    fun getPaymentBreakdown(applicationId: Long, startDate: Date, endDate: Date, paidInAdvanceYears: Int): LiveData<Result<LongLeasePaymentBreakdown>>
    fun submitContractDetails(details: LongLeaseToMusatahaRepo.ContractDetails): LiveData<Result<RemoteResponse<Any>>>
    /**
     * Unlike the other calls here, this one takes no application id.
     */
    fun checkoutApplication(): LiveData<Result<RemoteResponse<Any>>>
    /**
     * Returns a nullable analytics payload for a step, and the details may be absent.
     */
    fun getStepAnalyticsData(
        step: LongLeaseMusatahaConstants.Step,
        details: LongLeaseToMusatahaRepo.ContractDetails?
    ): LongLeaseMusatahaContractDetailsRequest?

    data class CreateApplicationParams(val propertyId: Long? = null) : ApplicationRepo.CreateApplicationParams
    /**
     * Every field is nullable, so a partly filled contract form can be held, and insurance company
     * names are kept in both NameE and NameA forms.
     */
    data class ContractDetails(
        val startDate: Date?,
        val endDate: Date?,
        val paidInAdvanceYears: Int?,
        val totalAmount: Double?,
        val annualAmount: Double?,
        val insuranceBusinessCompanyId: Long?,
        val insuranceCompanyNameE: String?,
        val insuranceCompanyNameA: String?,
        val insuranceBusinessEmirateId: Long?,
        val insuranceCompanyLicNumber: String?,
        val insuranceCompanyAddress: String?,
        val insuranceAmount: Double?,
    )
}

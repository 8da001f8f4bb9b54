/*
 * Defines mortgage modification operations on ApplicationRepo. Two setters record whether the flow
 * was opened from review and whether it is the bank flow. The suspend calls fetch application
 * details, remove a unit by plot ID, calculate fees, submit modified terms, and check out as
 * applicant, maker release or bank maker, each returning a Result.
 */
package ae.mitevel.dari.core.repos.mortgagemodification

import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationPaymentBreakdown
import ae.mitevel.dari.core.remote.response.mortgage.MortgageModificationApplicationDetails
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.repos.application.ApplicationRepo

interface MortgageModificationRepo : ApplicationRepo {
    fun setOpenFromReview(openFromReview: Boolean)
    fun setBankFlow(isBankFlow: Boolean)
    suspend fun getApplicationDetails(applicationId: Long): Result<MortgageModificationApplicationDetails>
    suspend fun removeUnit(plotId: Long): Result<RemoteResponse<Any>>
    /**
     * Dates are nullable strings here rather than Date values, and modifyMortgageDetails takes the
     * same amount, end date, type and changeTerms arguments.
     */
    suspend fun calculateFees(
        applicationId: Long,
        amount: Double,
        endDate: String?,
        mortgageTypeId: Long,
        changeTerms: Boolean
    ): Result<MortgageModificationPaymentBreakdown>
    suspend fun modifyMortgageDetails(
        amount: Double,
        endDate: String?,
        mortgageTypeId: Long,
        bankSignatoryId: Long,
        valuatorProfessionId: Long,
        changeTerms: Boolean,
        consentTypeSwap: Boolean,
        startDate: String?
    ): Result<Any>
    suspend fun checkoutApplication(): Result<RemoteResponse<Any>>
    suspend fun checkoutMakerRelease(): Result<Any>
    suspend fun checkoutBankMaker(): Result<Any>

    data class CreateApplicationParams(
        val mortgageId: Long? = null
    ) : ApplicationRepo.CreateApplicationParams
}

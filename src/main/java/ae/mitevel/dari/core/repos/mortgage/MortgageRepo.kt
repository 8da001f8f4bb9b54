/*
 * Defines mortgage application operations on top of ApplicationRepo. The suspend calls submit
 * mortgage details, bank choice and property details, check out the application or bank maker, and
 * fetch application details, each wrapped in Result. The two non-suspend AnalyticsData methods
 * each take a bank-flow or owner-flow step plus nullable details. They return a nullable
 * MortgageSubmitDetailsRequest.
 */
package ae.mitevel.dari.core.repos.mortgage

import ae.mitevel.dari.core.remote.response.mortgage.MortgageApplicationDetails
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.request.mortgage.MortgageSubmitDetailsRequest
import ae.mitevel.dari.core.remote.response.mortgage.MortgageConstants
import ae.mitevel.dari.core.repos.application.ApplicationRepo

interface MortgageRepo : ApplicationRepo {
    suspend fun submitMortgageDetails(details: MortgageDetails): Result<Any>
    suspend fun submitMortgageBankDetails(bankCompanyId: Long): Result<Any>
    suspend fun checkoutBankMaker(): Result<Any>
    suspend fun checkoutApplication(): Result<RemoteResponse<Any>>
    suspend fun getApplicationDetails(applicationId: Long): Result<MortgageApplicationDetails>
    suspend fun submitMortgagePropertyDetails(details: MortgagePropertyDetails): Result<Any>
    fun getMortgageBankFlowAnalyticsData(
        step: MortgageConstants.BankFlow.Step,
        details: MortgageDetails?
    ): MortgageSubmitDetailsRequest?
    fun getMortgageOwnerFlowAnalyticsData(
        step: MortgageConstants.OwnerFlow.Step,
        details: MortgagePropertyDetails?,
        l: Long?
    ): MortgageSubmitDetailsRequest?
}

/*
 * Declares the rent payment application contract on top of ApplicationRepo: a suspend lookup of
 * details by application ID, LiveData calls to submit rent terms and check out, and create
 * parameters that carry only a property ID.
 */
package ae.mitevel.dari.core.repos.rentPayment

import androidx.lifecycle.LiveData
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.rentpayment.RentPaymentApplicationDetailsResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.repos.application.ApplicationRepo

interface RentPaymentRepo : ApplicationRepo {
    suspend fun getApplicationDetails(applicationID: Long): Result<RentPaymentApplicationDetailsResponse>
    fun submitRentDetails(payInAdvanceYears: Int, isFullPayment: Boolean): LiveData<Result<RemoteResponse<Any>>>
    fun checkoutApplication(): LiveData<Result<RemoteResponse<Any>>>

    data class CreateApplicationParams(
        val propertyId: Long
    ) : ApplicationRepo.CreateApplicationParams
}

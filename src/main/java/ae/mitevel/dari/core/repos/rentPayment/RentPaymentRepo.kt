package ae.mitevel.dari.core.repos.rentPayment

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.rentPayment.RemoteRentPaymentApplication
import ae.mitevel.dari.core.repos.application.ApplicationRepo

import androidx.lifecycle.CoroutineLiveData

interface RentPaymentRepo : ApplicationRepo {

    /**
     * Starting a rent payment application needs only the property id, passed through the shared
     * ApplicationRepo create contract.
     */
    data class CreateApplicationParams(
        val propertyId: Long
    ) : ApplicationRepo.CreateApplicationParams

    suspend fun getApplicationDetails(applicationId: Long): Result<RemoteResponse<RemoteRentPaymentApplication>>

    fun checkoutApplication(): CoroutineLiveData<Result<RemoteResponse<String>>>
    fun submitRentDetails(paymentId: Int, isRegistration: Boolean): CoroutineLiveData<Result<RemoteResponse<String?>>>
}

package ae.mitevel.dari.core.repos.rentPayment

import ae.mitevel.dari.core.repos.application.ApplicationRepo

interface RentPaymentRepo : ApplicationRepo {
    suspend fun getApplicationDetails(applicationID: Long): Any?
    fun submitRentDetails(payInAdvanceYears: Int, isFullPayment: Boolean): Any?
    fun checkoutApplication(): Any?

    /**
     * Starting a rent payment application needs only the property id, passed through the shared
     * ApplicationRepo create contract.
     */
    data class CreateApplicationParams(
        val propertyId: Long
    ) : ApplicationRepo.CreateApplicationParams
}

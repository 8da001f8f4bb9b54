/*
 * Holds one application id and, when invoked from a coroutine, fetches that application's
 * rent-payment details from the controller's repository.
 */
package ae.mitevel.dari.features.application.rentPayment

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.rentpayment.RentPaymentApplicationDetailsResponse

internal class ApplicationDetailsRequest(
    private val controller: RentPaymentController,
    private val applicationId: Long
) {
    /**
     * The repository's Result is returned as is.
     */
    suspend operator fun invoke(): Result<RentPaymentApplicationDetailsResponse> =
        controller.repo.getApplicationDetails(
            applicationId
        )

}

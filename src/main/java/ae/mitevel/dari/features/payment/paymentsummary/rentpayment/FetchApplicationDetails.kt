/*
 * Fetches the controller's current application details from the rent payment repository by
 * applicationId and passes the repository's Result straight through.
 */
package ae.mitevel.dari.features.payment.paymentsummary.rentpayment

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.rentpayment.RentPaymentApplicationDetailsResponse

suspend fun RentPaymentPaymentSummaryController.fetchApplicationDetails(): Result<RentPaymentApplicationDetailsResponse> =
    rentPaymentRepo.getApplicationDetails(applicationId)

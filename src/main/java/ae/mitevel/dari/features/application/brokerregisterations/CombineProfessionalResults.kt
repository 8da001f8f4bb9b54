/*
 * Merges a professional application details result with a payment receipt result into one value
 * through the `and` combinator.
 */
package ae.mitevel.dari.features.application.brokerregisterations

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.professional.ProfessionalApplicationDetails
import ae.mitevel.dari.core.repos.contract.review.PaymentReceiptWrapper

suspend fun combineProfessionalResults(details: Result<ProfessionalApplicationDetails>, receipt: Result<PaymentReceiptWrapper>) = details.and(receipt)

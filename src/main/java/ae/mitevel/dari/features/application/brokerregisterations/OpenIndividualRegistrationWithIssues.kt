/*
 * Emits an effect that opens broker registration for an individual, carrying the document issues
 * that validation found.
 */
package ae.mitevel.dari.features.application.brokerregisterations

import ae.mitevel.dari.core.local.entity.application.BrokerIndividualRegistration
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse

internal class OpenIndividualRegistrationWithIssues(
    private val viewModel: BrokerRegistrationViewModel,
    private val validationResponse: ApplicationValidationResponse
) {
  suspend operator fun invoke() {
    // Only the first profession document's issues are passed on; this is null when
    // professionDocuments is null or empty.
    viewModel._effect.emit(BrokerRegistrationEffect.OpenBrokerRegistration(BrokerIndividualRegistration, validationResponse.professionDocuments?.firstOrNull()?.documentIssues))
  }
}

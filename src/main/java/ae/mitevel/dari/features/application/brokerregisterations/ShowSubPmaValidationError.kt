/*
 * Emits an effect that opens the sub-PMA validation screen for the first entry of subPMASExist.
 */
package ae.mitevel.dari.features.application.brokerregisterations

import ae.mitevel.dari.core.mappers.toLocale
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse

internal class ShowSubPmaValidationError(
    private val viewModel: BrokerRegistrationViewModel,
    private val validationResponse: ApplicationValidationResponse
) {
  suspend operator fun invoke() {
    // subPMASExist must be non-null and non-empty, since !! and first() throw otherwise.
    viewModel._effect.emit(BrokerRegistrationEffect.ShowSubPMAsValidationScreen(validationResponse.subPMASExist!!.first().toLocale()))
  }
}

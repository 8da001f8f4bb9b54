/*
 * Sends the view model an OpenBrokerRegistration effect for the broker employee registration type.
 */
package ae.mitevel.dari.features.application.professional.selectProfessional

import ae.mitevel.dari.core.local.entity.application.BrokerEmployeeRegistration
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse

internal suspend fun SelectProfessionalViewModel.emitBrokerEmployeeRegistration(
    validationResponse: ApplicationValidationResponse
) {
    // Only the first profession document's issues are forwarded; if professionDocuments is null or
    // empty, the effect carries null.
    _effect.emit(
        SelectProfessionalEffect.OpenBrokerRegistration(
            BrokerEmployeeRegistration,
            validationResponse.professionDocuments?.firstOrNull()?.documentIssues
        )
    )
}

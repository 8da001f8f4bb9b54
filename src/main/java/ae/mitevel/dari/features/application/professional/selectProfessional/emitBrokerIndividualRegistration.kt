/*
 * Sends the view model an OpenBrokerRegistration effect for the broker individual registration
 * type.
 */
package ae.mitevel.dari.features.application.professional.selectProfessional

import ae.mitevel.dari.core.local.entity.application.BrokerIndividualRegistration
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse

internal suspend fun SelectProfessionalViewModel.emitBrokerIndividualRegistration(
    validationResponse: ApplicationValidationResponse
) {
    // Issues come only from the first profession document; a null or empty professionDocuments
    // list yields null issues.
    _effect.emit(
        SelectProfessionalEffect.OpenBrokerRegistration(
            BrokerIndividualRegistration,
            validationResponse.professionDocuments?.firstOrNull()?.documentIssues
        )
    )
}

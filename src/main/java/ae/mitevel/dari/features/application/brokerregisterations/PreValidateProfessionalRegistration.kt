/*
 * Requests pre-validation of a professional registration for the view model's current profession
 * type.
 */
package ae.mitevel.dari.features.application.brokerregisterations

import ae.mitevel.dari.core.local.entity.application.ProfessionalRegistration
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse

suspend fun preValidateProfessionalRegistration(model: BrokerRegistrationViewModel): Result<ApplicationValidationResponse> {
    // When no profession type is selected, the id passed is null.
    return model.serviceRepo.preValidateDotNet(ProfessionalRegistration, model.currentProfessionType()?.id, null, null)
}

/*
 * Sends a pre-validation request for a professional registration to the service repository. It
 * passes the selected professional's id, or null when none is selected, and null for the last two
 * arguments.
 */
package ae.mitevel.dari.features.application.professional.selectProfessional

import ae.mitevel.dari.core.local.entity.application.ProfessionalRegistration
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse

internal suspend fun SelectProfessionalViewModel.preValidateRegistration(): Result<ApplicationValidationResponse> {
    return serviceRepo.preValidateDotNet(
        ProfessionalRegistration,
        selectedProfessional?.id,
        null,
        null
    )
}

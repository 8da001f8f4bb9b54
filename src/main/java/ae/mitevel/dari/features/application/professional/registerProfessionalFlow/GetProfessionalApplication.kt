/*
 * Reloads the controller's currentUser from local storage, then fetches the details for the given
 * application id and returns that repository result.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.professional.ProfessionalApplicationDetails

internal suspend fun ProfessionalController.getProfessionalApplication(applicationId: Long): Result<ProfessionalApplicationDetails> {
    currentUser = userRepo.getUserFromLocal()
    return professionalRepo.getApplicationDetails(applicationId)
}

/*
 * Checks out the current application using the repository's stored application id and the
 * controller's application type.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.core.remote.Result

suspend fun ProfessionalController.checkoutApplication(): Result<Any> {
    return professionalRepo.checkout(professionalRepo.applicationId, appType)
}

/*
 * Stores the details returned from a save on the controller, then calls showSurveyorTypeValidation
 * with null.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.core.remote.response.professional.ProfessionalApplicationDetails

internal class SubmitApplicationDetailsHandler(private val controller: ProfessionalController) :
    (ProfessionalApplicationDetails) -> Unit {

    override fun invoke(applicationDetails: ProfessionalApplicationDetails) {
        controller.applicationDetails = applicationDetails
        controller.showSurveyorTypeValidation(null)
    }

}

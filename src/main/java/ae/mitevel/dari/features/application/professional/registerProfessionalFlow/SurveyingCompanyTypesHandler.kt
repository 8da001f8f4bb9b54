/*
 * Saves the fetched company surveyor types on the controller. The submit step searches this list
 * for FIELD_SURVEYOR_TYPE on company profiles.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.core.local.entity.lookup.Survey

internal class SurveyingCompanyTypesHandler(private val controller: ProfessionalController) :
    (List<Survey>) -> Unit {
    override fun invoke(lookUps: List<Survey>) {
        controller.surveyingCompanyLookUps = lookUps
    }
}

/*
 * Saves the fetched employee surveyor types on the controller. The submit step searches this list
 * for FIELD_SURVEYOR_TYPE on non-company profiles.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.core.local.entity.lookup.Survey

internal class SurveyingEmployeeTypesHandler(private val controller: ProfessionalController) :
    (List<Survey>) -> Unit {
    override fun invoke(lookUps: List<Survey>) {
        controller.surveyingEmployeeLookUps = lookUps
    }
}

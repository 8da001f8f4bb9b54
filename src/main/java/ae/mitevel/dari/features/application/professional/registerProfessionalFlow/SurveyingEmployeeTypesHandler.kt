package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

/**
 * Keeps the employee lookups used to match the surveyor type on submit.
 */
internal class SurveyingEmployeeTypesHandler(private val controller: ProfessionalController) :
    (List<Any>) -> Unit {
    override fun invoke(lookUps: List<Any>) {
        controller.surveyingEmployeeLookUps = lookUps
    }
}

package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

/**
 * Keeps the company lookups used to match the surveyor type on submit.
 */
internal class SurveyingCompanyTypesHandler(private val controller: ProfessionalController) :
    (List<Any>) -> Unit {
    override fun invoke(lookUps: List<Any>) {
        controller.surveyingCompanyLookUps = lookUps
    }
}

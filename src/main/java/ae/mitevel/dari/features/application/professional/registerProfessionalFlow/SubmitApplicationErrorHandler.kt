/*
 * Passes a failed submission's Result.Error to showSurveyorTypeValidation, which the success
 * handler calls with null.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.core.remote.Result

internal class SubmitApplicationErrorHandler(private val controller: ProfessionalController) :
    (Result.Error) -> Unit {

    override fun invoke(error: Result.Error) {
        controller.showSurveyorTypeValidation(error)
    }

}

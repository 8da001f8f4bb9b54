/*
 * The pre-validation screen has two outcomes: a list of errors with the application type, or a
 * state that carries no data.
 */
package ae.mitevel.dari.features.application.prevalidation

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.response.ValidationError

sealed class PreValidationViewState {

    data class NonTechnicalIssue(
        val applicationType: ApplicationType,
        val errors: List<ValidationError>
    ) : PreValidationViewState()

    object TechnicalIssue : PreValidationViewState()

}

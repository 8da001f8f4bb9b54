/*
 * The one-off outcomes the screen reacts to: closing, a failed call with its Result.Error, moving
 * to payment for an application id, or validation errors.
 */
package ae.mitevel.dari.features.application.drc.requestExecutionStamp

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse

sealed class RequestExecutionStampEffect {
    object Dismiss : RequestExecutionStampEffect()
    data class Error(val error: Result.Error) : RequestExecutionStampEffect()
    data class GoToPayment(val appId: Long) : RequestExecutionStampEffect()
    data class ValidationError(val error: ApplicationValidationResponse) : RequestExecutionStampEffect()
}

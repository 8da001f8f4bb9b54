package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

/**
 * Extracts the validation result from the response; it must not be null.
 */
internal fun extractPreValidateResult(
    response: RemoteResponse<ApplicationValidationResponse?>,
): ApplicationValidationResponse =
    response.result!!

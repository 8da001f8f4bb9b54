/*
 * Stores the fee response on the controller only when the calculation succeeds; errors and loading
 * leave the earlier value untouched.
 */
package ae.mitevel.dari.features.application.musataharegistration

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.musataharegistration.CalculateFeesResponse

internal class RegistrationFeesHandler(
    private val controller: MusatahaRegistrationApplicationController,
) {
    suspend operator fun invoke(result: Result<CalculateFeesResponse?>) {
        if (result is Result.Success) {
            controller.registrationFeesResponse = result.data
        }
    }
}

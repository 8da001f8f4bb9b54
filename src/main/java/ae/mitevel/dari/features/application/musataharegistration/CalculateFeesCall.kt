/*
 * Wraps the fee calculation request as a suspend function that takes no arguments. The
 * repository's applicationId is read when the call runs, not when it is built, and is sent with
 * the fixed amount.
 */
package ae.mitevel.dari.features.application.musataharegistration

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.musataharegistration.CalculateFeesResponse

class CalculateFeesCall(
    private val controller: MusatahaRegistrationApplicationController,
    private val amount: Double
) : suspend () -> Result<CalculateFeesResponse?> {
    override suspend fun invoke(): Result<CalculateFeesResponse?> = controller.musatahaRepo.calculateFees(
        controller.musatahaRepo.applicationId, amount
    )
}

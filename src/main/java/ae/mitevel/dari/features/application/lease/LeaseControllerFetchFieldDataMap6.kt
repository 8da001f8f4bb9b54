/*
 * A pass-through mapping step that reports settled tenant analytics results to the controller,
 * using the license number and the step key.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.remote.Result
import androidx.arch.core.util.Function

class LeaseControllerFetchFieldDataMap6(
    private val controller: LeaseController,
    private val licenseNumber: String,
    private val stepKey: String
) : Function<Result<TenantAnalytics>, Result<TenantAnalytics>> {
    override fun apply(input: Result<TenantAnalytics>): Result<TenantAnalytics> {
        // Loading is ignored, and the result is returned as received.
        if (input !is Result.Loading) { controller.fetchTenantAnalytics(licenseNumber, stepKey, input) }

        return input
    }

}
